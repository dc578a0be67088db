/*
 * Shows a service-acceptance board for the current user's site: three radio groups choose a date
 * range, a phone type and an index, and each change calls refreshData. refreshData posts a
 * forwarding request and turns the reply into five label/value rows in a striped RecyclerView. The
 * date methods write startTime and endTime, which the request methods read later, so a range must
 * be computed before any request is sent. Each response is parsed into the shared fineBill field,
 * and dealData renders it according to phoneType and indexType. init wires everything once and
 * ends with a first request for today's date.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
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
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.FineBill;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.WatermarkUtils;
import com.prisalin.chqapp.utils.WeekUtil;
import com.prisalin.chqapp.view.DateDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements OnClickListener only for the date row; the three radio groups use their own anonymous
 * listeners set up in init.
 */
public class ServiceBoardActivity extends BaseActivity implements View.OnClickListener {

    RadioGroup dateGroup, typeGroup, indexGroup;
    RadioButton tvDate1, tvDate2, tvDate3, rb01, rb02, rb03, rb11, rb12, rb13;
    RecyclerView rv;
    LinearLayout llContainer;
    LinearLayout llDate;
    TextView tvDate, tvType;
    ImageView ivDateArrow;
    private BaseQuickAdapter adapter;
    public String day = "";
    public String week = "";
    public String month = "";
    public String name, companyNo, companyName, userId, isManager;
    private SimpleDateFormat sdf;
    /**
     * Query range as yyyy-MM-dd strings, written by getLast3Days, getLastWeek, getLastMonth and
     * the day picker, and read by both request methods.
     */
    private String startTime, endTime;
    /**
     * Month-day parts of the weekly range, used only to build the week label in getLastWeek.
     */
    private String startTime1, endTime1;

    /**
     * Last parsed response, or null after a parse error or for phoneType 3; dealData replaces null
     * with an empty FineBill before reading it.
     */
    private FineBill fineBill;
    /**
     * Takes 1, 2 or 3 to match rb01, rb02 and rb03; refreshData uses it to pick the endpoint and
     * dealData uses it to pick the row layout.
     */
    private int phoneType = 1;
    /**
     * Takes 1, 2 or 3 to match rb11, rb12 and rb13; dealData reads it only when phoneType is 1, to
     * choose between the A-prefixed, unprefixed and Line-prefixed FineBill getters.
     */
    private int indexType = 1;
    /**
     * Three yyyy-MM-dd strings, oldest first and today last, rebuilt by getLast3Days; the day
     * picker shows them, and its positions index straight into this list.
     */
    private List<String> days = new ArrayList<>();


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_service_board);
        tvDate1 = findViewById(R.id.tv_date1);
        tvDate2 = findViewById(R.id.tv_date2);
        tvDate3 = findViewById(R.id.tv_date3);
        dateGroup = findViewById(R.id.date_group);
        typeGroup = findViewById(R.id.type_group);
        tvDate = findViewById(R.id.tv_date);
        tvType = findViewById(R.id.tv_type);
        ivDateArrow = findViewById(R.id.iv_date_arrow);

        rb01 = findViewById(R.id.rb01);
        rb02 = findViewById(R.id.rb02);
        rb03 = findViewById(R.id.rb03);
        rb11 = findViewById(R.id.rb11);
        rb12 = findViewById(R.id.rb12);
        rb13 = findViewById(R.id.rb13);
        indexGroup = findViewById(R.id.index_group);

        rv = findViewById(R.id.rv);
        llContainer = findViewById(R.id.ll_container);
        llDate = findViewById(R.id.ll_date);

        llDate.setOnClickListener(this);

        // The stored user supplies the site code sent as siteId, the display name and id for the
        // watermark, and the lb value that decides the Yhb request type.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();

        // sdf must exist before getLast3Days runs, and so must tvDate, because that method formats
        // with sdf and writes its result into tvDate.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        getLast3Days();

        // The watermark text is the name followed by the user id; if no bitmap comes back, the
        // container falls back to a plain white background.
        String text = name + userId;
        BitmapDrawable bitmapDrawable = WatermarkUtils.drawTextToBitmap(text, UIUtils.getColor(R.color.common_gray_9), this);
        if (bitmapDrawable == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(bitmapDrawable);
        }

        // The progress dialog is set up here so the first refreshData at the end of init can show
        // it.
        initProgressDialog(true);

        // days is oldest first, so its last entry is today's date.
        tvDate.setText(days.get(days.size() - 1));

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Site objects are used here only as row holders: mc carries the label and bm carries the
        // formatted value.
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {

            @Override
            protected void convert(BaseViewHolder holder, Site item) {
                // Rows at even positions get a translucent grey background and rows at odd
                // positions a transparent one, which gives a striped list.
                if (holder.getLayoutPosition() % 2 == 0) {
                    holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#A0f8f8f8"));
                } else {
                    holder.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_transparent));
                }
                holder.setText(R.id.tv1, item.getMc());
                holder.setText(R.id.tv2, item.getBm());
            }
        };
        // Attaching the adapter to rv here lets the response callbacks call setEmptyView later.
        adapter.bindToRecyclerView(rv);

        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The arrow shows only in day mode, because onClick opens the picker only while
                // tvDate1 is checked.
                if (id == R.id.tv_date1) {
                    ivDateArrow.setVisibility(View.VISIBLE);
                    // Returning to day mode rebuilds the list and resets the range to today, so an
                    // earlier pick from the dialog is dropped.
                    getLast3Days();
                } else if (id == R.id.tv_date2) {
                    ivDateArrow.setVisibility(View.GONE);
                    getLastWeek();
                } else if (id == R.id.tv_date3) {
                    ivDateArrow.setVisibility(View.GONE);
                    getLastMonth();
                }
                // Every date change refreshes the data using the range just computed.
                refreshData();
                // Reports the selection to analytics after the refresh has been started.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
            }
        });


        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb01) {
                    // phoneType is set before rb11.setChecked, so if that call changes the index
                    // selection, the indexGroup listener resets indexType to 1 and refreshes with
                    // the new type.
                    phoneType = 1;
                    rb11.setText("韵呼宝综合");
                    rb12.setText("90000");
                    rb13.setText("直线");
                    rb11.setChecked(true);
                    rb12.setVisibility(View.VISIBLE);
                    rb13.setVisibility(View.VISIBLE);
                    rb01.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb02.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb03.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (id == R.id.rb02) {
                    // This type has a single index, so rb12 and rb13 are hidden; their texts stay
                    // as they were until another type rewrites them.
                    phoneType = 2;
                    rb11.setText("韵智星");
                    rb11.setChecked(true);
                    rb12.setVisibility(View.GONE);
                    rb13.setVisibility(View.GONE);
                    rb01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rb02.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rb03.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } else if (id == R.id.rb03) {
                    // Type 3 has no request behind it; refreshData clears fineBill and shows
                    // default values.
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
                // Refreshes even when setChecked above already triggered a refresh through
                // indexGroup.
                refreshData();
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
            }
        });
        indexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // A changed index only re-renders different fields, but refreshData still fetches
                // again for types 1 and 2.
                if (id == R.id.rb11) {
                    indexType = 1;
                } else if (id == R.id.rb12) {
                    indexType = 2;
                } else if (id == R.id.rb13) {
                    indexType = 3;
                }
                refreshData();
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
            }
        });

        refreshData();

    }

    /**
     * phoneType 1 queries the Yhb endpoint and 2 the Yzx endpoint. Both reuse startTime/endTime as
     * last set by the date handlers. phoneType 3 has no endpoint and shows the empty result.
     */
    private void refreshData() {
        // A phoneType outside 1 to 3 matches no case, so nothing is fetched or redrawn.
        switch (phoneType) {
            case 1:
                getYhbData();
                break;
            case 2:
                getYzxData();
                break;
            case 3:
                // Clearing fineBill makes dealData show the no-data toast and render rows from an
                // empty FineBill.
                fineBill = null;
                dealData();
                break;
        }
    }


    private void getYhbData() {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.app.forward");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        // The environment flag picks the production or the test target URL; the gateway forwards
        // the call to that URL.
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/chq-yhb-server/yhb/server/rank/siteRank.do" : "https://test-api.example:31155/chq-yhb-server/yhb/server/rank/siteRank.do");
        params.put("siteId", companyNo);
        // Sends "2" only when lb equals "2"; any other value, including null, sends "1".
        params.put("type", "2".equals(isManager) ? "2" : "1");
        // The time suffixes widen bare dates to full days: with start and end both set to today,
        // the request covers 00:00:00 through 23:59:59 of that day.
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", endTime + " 23:59:59");

        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // The dialog is dismissed and the empty view set before parsing, so both happen
                // even if parsing throws.
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    // The reply is parsed twice: first the outer object, to take its data field as
                    // a string, then that string into FineBill; any exception, such as a missing
                    // data field or malformed JSON, leaves fineBill null.
                    String data = JSON.parseObject(result).getString("data");
                    fineBill = FastJsonInstrumentation.parseObject(data, FineBill.class);
                } catch (Exception e) {
                    KLog.i("ServiceBoard", "错误信息：" + e.getMessage());
                    fineBill = null;
                } finally {
                    // finally makes rendering run on both the success and the error path, and the
                    // error path shows the no-data toast.
                    dealData();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure dealData is not called, so fineBill and the rows from the previous
                // successful load stay on screen.
                showToast(error);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    private void getYzxData() {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.app.forward");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/yzx-server/yzx/server/siteRank/list.do" : "https://test-api.example:31155/yzx-server/yzx/server/siteRank/list.do");
        params.put("siteId", companyNo);
        // This endpoint takes bare yyyy-MM-dd dates, with no time suffix.
        params.put("startDate", startTime);
        params.put("endDate", endTime);

        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    String data = JSON.parseObject(result).getString("data");
                    fineBill = FastJsonInstrumentation.parseObject(data, FineBill.class);
                } catch (Exception e) {
                    KLog.i("ServiceBoard", "错误信息：" + e.getMessage());
                    fineBill = null;
                } finally {
                    dealData();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    private void dealData() {
        // Replacing null with a new FineBill lets the row code below call getters without null
        // checks; values then come from its defaults.
        if (fineBill == null) {
            fineBill = new FineBill();
            showToastLong("暂无数据");
        }
        // indexType matters only for phoneType 1; types 2 and 3 share the else branch.
        if (phoneType == 1) {
            if (indexType == 1) {
                List<Site> datas = new ArrayList<>();
                Site item1 = new Site();
                item1.setMc("电话量");
                item1.setBm("" + StringUtils.formatNum1(fineBill.getAcomeNum()));
                datas.add(item1);
                Site item2 = new Site();
                item2.setMc("差评量");
                item2.setBm("" + StringUtils.formatNum1(fineBill.getAbedNum()));
                datas.add(item2);
                Site item3 = new Site();
                item3.setMc("接通率");
                // The rate is printed with two decimals and a percent sign, so 87.5 becomes
                // "87.50%".
                item3.setBm(String.format("%.2f", fineBill.getAanswerRate()) + "%");
                datas.add(item3);
                Site item4 = new Site();
                item4.setMc("省内排名");
                // Rank rows follow the pattern 第<rank>名，共<total>家参与, with rank and total from the
                // matching getter pair.
                item4.setBm("第" + StringUtils.formatNum1(fineBill.getAproviceRank()) + "名，共" + StringUtils.formatNum1(fineBill.getAsumProvinceNum()) + "家参与");
                datas.add(item4);
                Site item5 = new Site();
                item5.setMc("集团排名");
                item5.setBm("第" + StringUtils.formatNum1(fineBill.getArank()) + "名，共" + StringUtils.formatNum1(fineBill.getAsumNum()) + "家参与");
                datas.add(item5);
                adapter.setNewData(datas);

            } else if (indexType == 2) {
                List<Site> datas = new ArrayList<>();
                Site item1 = new Site();
                item1.setMc("电话量");
                item1.setBm("" + StringUtils.formatNum1(fineBill.getComeNum()));
                datas.add(item1);
                Site item2 = new Site();
                item2.setMc("差评量");
                item2.setBm("" + StringUtils.formatNum1(fineBill.getBedNum()));
                datas.add(item2);
                Site item3 = new Site();
                item3.setMc("接通率");
                item3.setBm(String.format("%.2f", fineBill.getAnswerRate()) + "%");
                datas.add(item3);
                Site item4 = new Site();
                item4.setMc("省内排名");
                item4.setBm("第" + StringUtils.formatNum1(fineBill.getProviceRank()) + "名，共" + StringUtils.formatNum1(fineBill.getSumProvinceNum()) + "家参与");
                datas.add(item4);
                Site item5 = new Site();
                item5.setMc("集团排名");
                item5.setBm("第" + StringUtils.formatNum1(fineBill.getRank()) + "名，共" + StringUtils.formatNum1(fineBill.getSumNum()) + "家参与");
                datas.add(item5);
                adapter.setNewData(datas);
            } else {
                List<Site> datas = new ArrayList<>();
                Site item1 = new Site();
                item1.setMc("电话量");
                item1.setBm("" + StringUtils.formatNum1(fineBill.getLineComeNum()));
                datas.add(item1);
                Site item2 = new Site();
                item2.setMc("差评量");
                item2.setBm("" + StringUtils.formatNum1(fineBill.getLineBedNum()));
                datas.add(item2);
                Site item3 = new Site();
                item3.setMc("接通率");
                item3.setBm(String.format("%.2f", fineBill.getLineAnswerRate()) + "%");
                datas.add(item3);
                Site item4 = new Site();
                item4.setMc("省内排名");
                item4.setBm("第" + StringUtils.formatNum1(fineBill.getLineProviceRank()) + "名，共" + StringUtils.formatNum1(fineBill.getLineSumProvinceNum()) + "家参与");
                datas.add(item4);
                Site item5 = new Site();
                item5.setMc("集团排名");
                item5.setBm("第" + StringUtils.formatNum1(fineBill.getLineRank()) + "名，共" + StringUtils.formatNum1(fineBill.getLineSumNum()) + "家参与");
                datas.add(item5);
                adapter.setNewData(datas);
            }
        } else {
            // Types 2 and 3 read request-count, dissatisfaction and country fields, so type 3
            // shows whatever an empty FineBill holds.
            List<Site> datas = new ArrayList<>();
            Site item1 = new Site();
            item1.setMc("请求量");
            item1.setBm("" + StringUtils.formatNum1(fineBill.getRequestNum()));
            datas.add(item1);
            Site item2 = new Site();
            item2.setMc("差评量");
            item2.setBm("" + StringUtils.formatNum1(fineBill.getNotSatisfactionNum()));
            datas.add(item2);
            Site item3 = new Site();
            item3.setMc("接通率");
            item3.setBm(String.format("%.2f", fineBill.getAnswerRate()) + "%");
            datas.add(item3);
            Site item4 = new Site();
            item4.setMc("省内排名");
            item4.setBm("第" + StringUtils.formatNum1(fineBill.getProvinceRank()) + "名，共" + StringUtils.formatNum1(fineBill.getProvinceNum()) + "家参与");
            datas.add(item4);
            Site item5 = new Site();
            item5.setMc("集团排名");
            item5.setBm("第" + StringUtils.formatNum1(fineBill.getCountryRank()) + "名，共" + StringUtils.formatNum1(fineBill.getCountryNum()) + "家参与");
            datas.add(item5);
            adapter.setNewData(datas);
        }
    }

    /**
     * 获取前三天日期
     */
    private void getLast3Days() {
        // Clearing first keeps the list at exactly three entries across repeated calls.
        days.clear();

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds today, yesterday and the day before, in that order; the reverse below makes the
        // list run oldest to newest.
        days.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        days.add(sdf.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        days.add(sdf.format(calendar.getTime()));
        Collections.reverse(days);
        // Start and end are both today, so the default day range is a single day.
        endTime = startTime = days.get(days.size() - 1);
        tvDate.setText(startTime);
    }

    private void getLastWeek() {
        Date date = new Date();
        // WeekUtil returns the range as one "start,end" string, which is split on the comma.
        String s = WeekUtil.getLastWeekTimeInterval(sdf, date);
        startTime = s.split(",")[0];
        endTime = s.split(",")[1];
        int week = 0;
        try {
            // week stays 0 if startTime cannot be parsed, and the label then reads 第0周.
            week = WeekUtil.getWeekOfYear(sdf.parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // substring(5) drops the "yyyy-" prefix and leaves MM-dd; the year in the label comes from
        // endTime, so a week that crosses into a new year shows the later year.
        startTime1 = startTime.substring(5);
        endTime1 = endTime.substring(5);
        tvDate.setText(endTime.substring(0, 4) + "年 第" + week + "周 " + startTime1 + " 至 " + endTime1);

    }


    /**
     * 获得上一个月的起止日期
     */
    private void getLastMonth() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int lastYear = calendar.get(Calendar.YEAR);//得到上个月的年
        // In January this month index is -1; a lenient Calendar rolls it to December of the year
        // before, so the label still names the previous month.
        int lastMonth = calendar.get(Calendar.MONTH) - 1;//得到上个月的月
        calendar.set(lastYear, lastMonth, 1);//年，月，日，设置为上个月一号
        Date thisDate = calendar.getTime();
        String lastDay1 = sdf.format(thisDate);
        // The label shows only yyyy-MM, the first seven characters of the formatted date.
        tvDate.setText(lastDay1.substring(0, 7));
        Calendar calendar1 = Calendar.getInstance();
        // Stepping back one month and then setting day 1 gives the first day of the previous
        // month.
        calendar1.add(Calendar.MONTH, -1);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        startTime = sdf.format(calendar1.getTime());
        Calendar calendar2 = Calendar.getInstance();
        // Day 0 of the current month rolls back to the last day of the previous month; in March,
        // for example, this gives the end of February, the 28th or 29th.
        calendar2.set(Calendar.DAY_OF_MONTH, 0);
        endTime = sdf.format(calendar2.getTime());
    }


    @Override
    public void onClick(View view) {
        // The tracking enter and end calls bracket the handler body.
        MethodInfo.onClickEventEnter(view, ServiceBoardActivity.this);
        if (view.getId() == R.id.ll_date) {
            // Only the day range can be changed by hand; week and month ranges are fixed to the
            // previous period.
            if (tvDate1.isChecked()) {//可选择日日期
                DateDialog dialog = new DateDialog(mContext, days);
                dialog.setTitle("可切换近3天");
                dialog.setPosionClickListener(new DateDialog.PositonButtonOnclickListener() {
                    @Override
                    public void onClick(int index) {
                        // The index refers to the oldest-first days list, so index 2 is today; one
                        // date sets both ends of the range before the refresh.
                        String date = days.get(index);
                        tvDate.setText(date);
                        endTime = startTime = date;
                        refreshData();
                    }
                });
                dialog.show();
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The top bar shows the board title and a left-hand close label.
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("服务受理看板");
        setTopLeftText("关闭");
    }
}
