/*
 * Shows one site's service-line dashboard as a five-row table (volume, bad reviews, answer rate,
 * provincial rank and group rank) for a chosen date range, phone type and index. init() binds the
 * views, reads the current user's site, name and role from SPController, and sets the default
 * range to today. It then wires three RadioGroups whose listeners update startTime/endTime,
 * phoneType or indexType before calling refreshData(). refreshData() sends one of two
 * forward-request POSTs by phoneType, or goes straight to dealData() for type 3. Each response
 * stores the parsed FineBill in the shared fineBill field and calls dealData(), which rebuilds the
 * adapter rows; requests read startTime and endTime when they are built, so the range must be set
 * first.
 */
package com.prisalin.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.home.bean.FineBill;
import com.prisalin.home.utils.WatermarkUtils;
import com.prisalin.home.utils.WeekUtil;
import com.prisalin.home.view.DateDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Also handles the date-row click, and uses the common top bar with a fixed title.
 */
public class ServiceBoardActivity extends BaseActivity implements View.OnClickListener {


    RadioButton tvDate1;
    RadioButton tvDate2;
    RadioButton tvDate3;
    RadioGroup dateGroup;
    RadioGroup typeGroup;
    TextView tvDate;
    TextView tvType;
    ImageView ivDateArrow;

    RadioButton rb01;
    RadioButton rb02;
    RadioButton rb03;
    RadioButton rb11;
    RadioButton rb12;
    RadioButton rb13;
    RadioGroup indexGroup;

    RecyclerView rv;
    LinearLayout llContainer;
    LinearLayout llDate;
    public String day = "";
    public String week = "";
    public String month = "";

    private BaseQuickAdapter adapter;
    public String companyNo;
    /**
     * startTime and endTime are yyyy-MM-dd strings set by the day, week and month helpers or the
     * day dialog; startTime1 and endTime1 hold only the MM-dd part used in the week label.
     */
    private String startTime, endTime,startTime1,endTime1;
    public String companyName;
    private SimpleDateFormat sdf;
    public String userId;
    public String name;
    public String isManager;
    /**
     * Set to 1, 2 or 3 by typeGroup; refreshData() requests data only for 1 and 2.
     */
    private int phoneType = 1;//当前搜索的类型----1-韵呼宝综合  2-韵智星
    /**
     * Set to 1, 2 or 3 by indexGroup; dealData() reads it only when phoneType is 1.
     */
    private int indexType = 1;//搜索的指标


    /**
     * Holds exactly three yyyy-MM-dd dates, oldest first, rebuilt by getLast3Days(); the day
     * dialog lists them and returns a position into this list.
     */
    private List<String> days = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_service_board);
        tvDate1 = (RadioButton) findViewById(R.id.tv_date1);
        tvDate2 = (RadioButton) findViewById(R.id.tv_date2);
        tvDate3 = (RadioButton) findViewById(R.id.tv_date3);
        dateGroup = (RadioGroup) findViewById(R.id.date_group);
        typeGroup = (RadioGroup) findViewById(R.id.type_group);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvType = (TextView) findViewById(R.id.tv_type);
        ivDateArrow = (ImageView) findViewById(R.id.iv_date_arrow);
        rb01 = (RadioButton) findViewById(R.id.rb01);
        rb02 = (RadioButton) findViewById(R.id.rb02);
        rb03 = (RadioButton) findViewById(R.id.rb03);
        rb11 = (RadioButton) findViewById(R.id.rb11);
        rb12 = (RadioButton) findViewById(R.id.rb12);
        rb13 = (RadioButton) findViewById(R.id.rb13);
        indexGroup = (RadioGroup) findViewById(R.id.index_group);
        rv = (RecyclerView) findViewById(R.id.rv);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        // Each user field is read from getCurrentUser() once at start; isManager equal to "2"
        // later selects type "2" in the first request.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();    //公司id
        companyName = SPController.getInstance().getCurrentUser().getNetworkName(); //网点名称
        userId = SPController.getInstance().getCurrentUser().getEmpCode();//用户账号
        name = SPController.getInstance().getCurrentUser().getRealName();//用户姓名
        isManager = SPController.getInstance().getCurrentUser().getLb(); //是否是站长  1:否  2:是
        // sdf must exist before the next call, because getLast3Days() formats its dates with it.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        //默认显示日
        getLast3Days();
        // The watermark text is the user's name followed by the account; when no bitmap comes back
        // the container falls back to a plain white background.
        BitmapDrawable bitmapDrawable = WatermarkUtils.drawTextToBitmap(this, name + userId, UIUtils.getColor(R.color.common_gray_9));
        if (bitmapDrawable == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(bitmapDrawable);
        }

        initProgressDialog(true);
        tvDate.setText(days.get(days.size() - 1));

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a Site: mc is the label in tv1 and bm is the formatted value in tv2.
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                // Even layout positions get a translucent light grey and odd ones stay
                // transparent, so rows alternate in shade.
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#A0f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_transparent));
                }

                helper.setText(R.id.tv1, item.getMc());
                helper.setText(R.id.tv2, item.getBm());
            }
        };
        adapter.bindToRecyclerView(rv);
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The arrow is shown only in day mode, matching onClick(), which opens the date
                // dialog only while tvDate1 is checked.
                if (checkedId==R.id.tv_date1) {
                    ivDateArrow.setVisibility(View.VISIBLE);
                    // 日
                    getLast3Days();
                }else if (checkedId==R.id.tv_date2) {
                    //周
                    ivDateArrow.setVisibility(View.GONE);
                    // Week and month modes have no picker; each switch recomputes the previous
                    // week or month from the current date.
                    getLastWeek();
                }else if (checkedId==R.id.tv_date3) {
                    //月
                    ivDateArrow.setVisibility(View.GONE);
                    getLastMonth();
                }
                // Every date-mode change refetches with the current phoneType and indexType.
                refreshData();
            }
        });

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb01) {
                    phoneType = 1;
                    rb11.setText("韵呼宝综合");
                    rb12.setText("95546");
                    rb13.setText("直线");
                    // phoneType is set before rb11 is checked. Checking rb11 can fire the index
                    // listener, which refreshes with whatever phoneType is current at that moment.
                    rb11.setChecked(true);
                    rb12.setVisibility(View.VISIBLE);
                    rb13.setVisibility(View.VISIBLE);
                    rb01.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb02.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb03.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.rb02) {
                    // Type 2 hides the second and third index buttons, so only the first index can
                    // be chosen.
                    phoneType = 2;
                    rb11.setText("韵智星");
                    rb11.setChecked(true);
                    rb12.setVisibility(View.GONE);
                    rb13.setVisibility(View.GONE);
                    rb01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb02.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb03.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.rb03) {
                    // Type 3 relabels the index buttons, but refreshData() sends no request for it
                    // and shows an empty table.
                    phoneType = 3;
                    rb11.setText("业务员综合");
                    rb12.setText("工业手机");
                    rb13.setText("韵镖侠");
                    rb11.setChecked(true);
                    rb12.setVisibility(View.VISIBLE);
                    rb13.setVisibility(View.VISIBLE);
                    rb01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb02.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb03.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
               // A RadioGroup reports a change only when its checked id changes, so if rb11 was
               // not already checked the index listener has refreshed once already and this line
               // refreshes again.
               refreshData();
            }
        });

        indexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Index buttons map to indexType 1, 2 and 3 in order.
                if (checkedId == R.id.rb11) {
                    indexType = 1;
                } else if (checkedId == R.id.rb12) {
                    indexType = 2;
                } else if (checkedId == R.id.rb13) {
                    indexType = 3;
                }
                // indexType only changes which field set dealData() shows when phoneType is 1, but
                // the data is refreshed for every change.
                refreshData();
            }
        });
        // The first load uses phoneType 1, indexType 1 and today's single-day range set by
        // getLast3Days().
        refreshData();
    }

    /**
     * Any phoneType other than 1, 2 or 3 matches no case and leaves the table as it is.
     */
    private void refreshData() {
        switch (phoneType){
            case 1:
                getYhbData();
                break;
            case 2:
                getYzxData();
                break;
            case 3:
                // No endpoint serves this type, so the empty result replaces the last type's rows.
                fineBill = null;
                dealData();
                break;
        }
    }

    /**
     * Builds a forward envelope with the action, version and isEncrypt fields, plus an inner data
     * object holding the site, role type, range and the Base64-encoded target address under
     * "x-forward".
     */
    private void getYhbData() {
        showProgressDialog();
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.app.forward");
        object.put("version", "V1.0");
        object.put("isEncrypt", false);

        JSONObject object1 = new JSONObject();
        object1.put("siteId", companyNo);
        object1.put("type", "2".equals(isManager) ? "2" : "1");
        // The day-granular range is widened to whole-day bounds: a startTime S is sent as "S
        // 00:00:00" and an endTime E as "E 23:59:59".
        object1.put("startTime", startTime+" 00:00:00");
        object1.put("endTime", endTime+" 23:59:59");
        String header = Base64.encodeToString("http://api.example:32533/yhb/server/rank/siteRank.do".getBytes(), Base64.DEFAULT);
        object1.put("x-forward", header);
        object.put("data", object1);

        // Both callbacks close the progress dialog and set the empty view, so an empty row list
        // shows the common empty layout.
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    // Any exception, such as a missing "data" field or JSON that does not match
                    // FineBill, sets fineBill to null; finally then calls dealData() for both
                    // outcomes.
                    String data = JSON.parseObject(result).getString("data");
                    fineBill = JSON.parseObject(data, FineBill.class);
                } catch (Exception e) {
                    KLog.i("dev", "错误信息：" + e.getMessage());
                    fineBill = null;
                } finally {
                    dealData();
                }
            }

            // A failed request leaves fineBill and the shown rows unchanged and only shows the
            // message.
            @Override
            public void onFailure(String msg) {
                showToast(msg);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }
    /**
     * Same envelope as getYhbData(), but the range is sent as plain dates under startDate and
     * endDate, with no role type.
     */
    private void getYzxData() {
        showProgressDialog();
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.app.forward");
        object.put("version", "V1.0");
        object.put("isEncrypt", false);

        JSONObject object1 = new JSONObject();
        object1.put("siteId", companyNo);
        object1.put("startDate", startTime);
        object1.put("endDate", endTime);
        String header = Base64.encodeToString("http://api.example:32533/yzx/server/siteRank/list.do".getBytes(), Base64.DEFAULT);
        object1.put("x-forward", header);
        object.put("data", object1);

        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    String data = JSON.parseObject(result).getString("data");
                    fineBill = JSON.parseObject(data, FineBill.class);
                } catch (Exception e) {
                    KLog.i("dev", "错误信息：" + e.getMessage());
                    fineBill = null;
                } finally {
                    dealData();
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }
    /**
     * Shared between the two response callbacks, the type-3 branch of refreshData() and
     * dealData(); it always holds the last result, whatever type produced it.
     */
    private FineBill fineBill;
    private void dealData() {
        // A null bill becomes a fresh FineBill with its default field values, so the rows still
        // render; the toast then tells the user that there is no data.
        if (fineBill == null) {
            fineBill = new FineBill();
            showToastLong("暂无数据");
        }
        // For phoneType 1 the index picks a field family: A-prefixed fields for index 1,
        // unprefixed fields for index 2 and Line-prefixed fields for index 3. Any other phoneType,
        // including 3, uses the request, not-satisfaction, province and country fields.
        if (phoneType==1){
            if (indexType==1){
                List<Site> list=new ArrayList<>();
                Site site=new Site();
                site.setMc("电话量");
                site.setBm(""+StringUtils.formatNum1(fineBill.getAcomeNum()));
                list.add(site);

                Site site1=new Site();
                site1.setMc("差评量");
                site1.setBm(""+StringUtils.formatNum1(fineBill.getAbedNum()));
                list.add(site1);

                Site site2=new Site();
                site2.setMc("接通率");
                // Rates are shown with two decimals and a percent sign, for example 97.5 becomes
                // "97.50%".
                site2.setBm(String.format("%.2f",fineBill.getAanswerRate())+"%");
                list.add(site2);

                Site site3=new Site();
                site3.setMc("省内排名");
                // Rank rows read "rank N of M participating": for example N=3 and M=40 gives
                // "第3名，共40家参与".
                site3.setBm("第"+StringUtils.formatNum1(fineBill.getAproviceRank())+"名，共"+StringUtils.formatNum1(fineBill.getAsumProvinceNum())+"家参与");
                list.add(site3);

                Site site4=new Site();
                site4.setMc("集团排名");
                site4.setBm("第"+StringUtils.formatNum1(fineBill.getArank())+"名，共"+StringUtils.formatNum1(fineBill.getAsumNum())+"家参与");
                list.add(site4);

                // setNewData replaces all rows at once, so no rows from an earlier type or index
                // remain.
                adapter.setNewData(list);
            }else if (indexType==2){
                List<Site> list=new ArrayList<>();
                Site site=new Site();
                site.setMc("电话量");
                site.setBm(""+StringUtils.formatNum1(fineBill.getComeNum()));
                list.add(site);

                Site site1=new Site();
                site1.setMc("差评量");
                site1.setBm(""+StringUtils.formatNum1(fineBill.getBedNum()));
                list.add(site1);

                Site site2=new Site();
                site2.setMc("接通率");
                site2.setBm(String.format("%.2f",fineBill.getAnswerRate())+"%");
                list.add(site2);

                Site site3=new Site();
                site3.setMc("省内排名");
                site3.setBm("第"+StringUtils.formatNum1(fineBill.getProviceRank())+"名，共"+StringUtils.formatNum1(fineBill.getSumProvinceNum())+"家参与");
                list.add(site3);

                Site site4=new Site();
                site4.setMc("集团排名");
                site4.setBm("第"+StringUtils.formatNum1(fineBill.getRank())+"名，共"+StringUtils.formatNum1(fineBill.getSumNum())+"家参与");
                list.add(site4);

                adapter.setNewData(list);
            }else {
                List<Site> list=new ArrayList<>();
                Site site=new Site();
                site.setMc("电话量");
                site.setBm(""+StringUtils.formatNum1(fineBill.getLineComeNum()));
                list.add(site);

                Site site1=new Site();
                site1.setMc("差评量");
                site1.setBm(""+StringUtils.formatNum1(fineBill.getLineBedNum()));
                list.add(site1);

                Site site2=new Site();
                site2.setMc("接通率");
                site2.setBm(String.format("%.2f",fineBill.getLineAnswerRate())+"%");
                list.add(site2);

                Site site3=new Site();
                site3.setMc("省内排名");
                site3.setBm("第"+StringUtils.formatNum1(fineBill.getLineProviceRank())+"名，共"+StringUtils.formatNum1(fineBill.getLineSumProvinceNum())+"家参与");
                list.add(site3);

                Site site4=new Site();
                site4.setMc("集团排名");
                site4.setBm("第"+StringUtils.formatNum1(fineBill.getLineRank())+"名，共"+StringUtils.formatNum1(fineBill.getLineSumNum())+"家参与");
                list.add(site4);


                adapter.setNewData(list);
            }
        }else {
            List<Site> list=new ArrayList<>();
            Site site=new Site();
            site.setMc("请求量");
            site.setBm(""+StringUtils.formatNum1(fineBill.getRequestNum()));
            list.add(site);

            Site site1=new Site();
            site1.setMc("差评量");
            site1.setBm(""+StringUtils.formatNum1(fineBill.getNotSatisfactionNum()));
            list.add(site1);

            Site site2=new Site();
            site2.setMc("接通率");
            site2.setBm(String.format("%.2f",fineBill.getAnswerRate())+"%");
            list.add(site2);

            Site site3=new Site();
            site3.setMc("省内排名");
            site3.setBm("第"+StringUtils.formatNum1(fineBill.getProvinceRank())+"名，共"+StringUtils.formatNum1(fineBill.getProvinceNum())+"家参与");
            list.add(site3);

            Site site4=new Site();
            site4.setMc("集团排名");
            site4.setBm("第"+StringUtils.formatNum1(fineBill.getCountryRank())+"名，共"+StringUtils.formatNum1(fineBill.getCountryNum())+"家参与");
            list.add(site4);


            adapter.setNewData(list);
        }

    }

    // 获取最近三天时间
    private void getLast3Days() {
        // Clearing first keeps the list at exactly three entries across repeated switches to day
        // mode.
        days.clear();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        days.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DATE, -1);
        days.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DATE, -1);
        days.add(sdf.format(calendar.getTime()));
        // Dates are added as today, today-1 and today-2, so the reverse puts them in the order
        // today-2, today-1, today and the last entry is today.
        Collections.reverse(days);
        String lastDay = days.get(days.size() - 1);
        // Day mode queries a single day, so start and end are the same date.
        endTime = startTime = lastDay;
        tvDate.setText(lastDay);
    }

    // 获取最近的一周
    private void getLastWeek() {
        Date date = new Date();
        // WeekUtil's result is read as a comma-separated start,end pair of yyyy-MM-dd dates for
        // the previous week.
        String[] timeInterval = WeekUtil.getLastWeekTimeInterval(sdf, date).split(",");
        startTime = timeInterval[0];
        endTime = timeInterval[1];
        int week = 0;
        try {
            // The week number is taken from the start date; if parsing fails, week stays 0 and the
            // label shows week 0.
            week = WeekUtil.getWeekOfYear(sdf.parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // substring(5) drops the "yyyy-" prefix. The label takes its year from endTime, then the
        // week number, then both MM-dd dates joined by "至".
        startTime1=startTime.substring(5);
        endTime1=endTime.substring(5);
        tvDate.setText(endTime.substring(0,4)+"年 第"+week + "周 "+startTime1+" 至 "+endTime1);
    }

    // 获取最近一月时间
    private void getLastMonth() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sets the first day of the previous month; in January the month index becomes -1, which
        // the lenient Calendar rolls back to December of the previous year. The label keeps only
        // yyyy-MM via substring(0,7).
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
        Date lastDate = calendar.getTime();
        String format = sdf.format(lastDate);
        tvDate.setText(format.substring(0,7));

        // Computes that same first day of the previous month again, this time as the query start.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        startTime = sdf.format(calendar1.getTime());
        Calendar ca = Calendar.getInstance();
        // Day 0 of the current month rolls back to the last day of the previous month, for example
        // the 28th or 29th when the current month is March.
        ca.set(Calendar.DAY_OF_MONTH, 0);
        endTime = sdf.format(ca.getTime());
    }

    @Override
    public void onClick(View v) {
        // The MethodInfo enter and end calls bracket the whole handler. The dialog opens only for
        // the date row and only while day mode is checked.
        MethodInfo.onClickEventEnter(v,ServiceBoardActivity.class);
        //点击日期
        if (v.getId() == R.id.ll_date && tvDate1.isChecked()) {
            DateDialog dialog=new DateDialog(mContext,days);
            dialog.setTitle("可切换近3天");
            dialog.setPosionClickListener(new DateDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(int position) {
                    // The dialog position indexes into days, so 0 is two days ago and 2 is today.
                    String gxrq = days.get(position);
                    tvDate.setText(gxrq);
                    // Choosing a day narrows the query to that single day and refreshes with the
                    // current type and index.
                    endTime = startTime = gxrq;
                    refreshData();
                }
            });
            dialog.show();
        }

        MethodInfo.onClickEventEnd();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("服务受理看板");
    }

}
