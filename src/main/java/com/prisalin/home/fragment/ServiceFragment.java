/*
 * Shows one of four period views (recent days, weeks, months, years), chosen by a radio group, and
 * lets the user pick a date for that period from a dialog. The dates come from one server request
 * whose comma-separated lists are cached in days, weeks, months and years. setTabChecked copies
 * the active list into dates, fills in a default selection, updates tvDate, calls getDates and
 * swaps the visible child fragment. The date dialog writes the picked value back into day, week,
 * month or year and runs setTabChecked again so the label refreshes.
 */
package com.prisalin.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.CockpitActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.home.view.DateDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务指标
 */
public class ServiceFragment extends BaseFragment implements android.view.View.OnClickListener {
    /**
     * Children already added to the child FragmentManager. hideFragment hides every entry, so each
     * child must appear here once; restoreChildFragments and setTabSelection keep this by checking
     * the typed field for null before adding.
     */
    private List<BaseFragment> fragments = new ArrayList();
    RadioGroup dateGroup;
    TextView tvDate;
    /**
     * setTabChecked replaces this for each period; the dialog shows it only when dates is
     * non-empty.
     */
    public String title = "可切换近7天";//弹窗标题
    //上次选择的时间
    public String day = "";
    public String week = "";
    public String month = "";
    public String year = "";

    /**
     * Entries of the active period, rebuilt on each setTabChecked call. The date dialog lists
     * these, and its click position indexes into them (and, for weeks, into weeks too).
     */
    public List<String> dates = new ArrayList();
    public List<String> days = new ArrayList();
    public List<String> weeks = new ArrayList();
    public List<String> months = new ArrayList();
    public List<String> years = new ArrayList();
    /**
     * Display labels built from weeks in the same order, so index i here and in weeks name the
     * same week; a raw value A-7 becomes A年 第7周.
     */
    public List<String> temp_weeks = new ArrayList();
    /**
     * 揽收指标
     */
    public List<String> recvTitles= Arrays.asList("揽收及时率","实名揽收率","揽收上传延迟率");
    /**
     * 分发指标
     */
    public List<String> sendTitles= Arrays.asList("分发及时率","签收率","代签收率","代签收虚假签收率","代签收自定义率","代签收自定义虚假签收率",
            "提前签收率","第三方-虚假签收率","出库完整率T+0","出库完整率T+1","出库完整率T+2","出库完整率T+6","出库及时率",
            "分发上传延迟率","签收上传延迟率");
    /**
     * 当前选择的类型
     */
    public int sel_type=1;

    private PopupWindow selectPopup;
    private DayFragment1 dayFragment;
    private WeekFragment1 weekFragment;
    private MonthFragment1 monthFragment;
    private YearFragment1 yearFragment;


    private CockpitActivity activity;
    /**
     * 标志位，标志已经初始化完成。
     */
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a CockpitActivity, otherwise this cast throws ClassCastException; it is
        // later handed to DateDialog.
        activity = (CockpitActivity) this.getActivity();
        // Same layout as TrafficFragment, so both screens rely on the date_group, tv_date,
        // tv_date1 to tv_date4 and frameLayout ids.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_traffic, null);
        dateGroup = view.findViewById(R.id.date_group);
        tvDate = view.findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);
        // Each radio id maps to a period number 1 to 4; any other id is ignored.
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tv_date1) {
                    setTabChecked(1);
                } else if (checkedId == R.id.tv_date2) {
                    setTabChecked(2);
                } else if (checkedId == R.id.tv_date3) {
                    setTabChecked(3);
                } else if (checkedId == R.id.tv_date4) {
                    setTabChecked(4);
                }
            }
        });
        // Set before lazyLoad, which does nothing while this is false, because setTabChecked
        // writes to tvDate and needs the views found above.
        isPrepared = true;
        // Must run before the first tab selection so children the FragmentManager recreated after
        // a configuration change are bound; with null fields setTabSelection would add a second
        // copy of the same child.
        restoreChildFragments();
        lazyLoad();
        return view;
    }

    /**
     * Binds the first child of each type to its field and to fragments; a later child of the same
     * type is skipped because the field is no longer null.
     */
    private void restoreChildFragments() {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DayFragment1 && dayFragment == null) {
                dayFragment = (DayFragment1) f;
                fragments.add(dayFragment);
            } else if (f instanceof WeekFragment1 && weekFragment == null) {
                weekFragment = (WeekFragment1) f;
                fragments.add(weekFragment);
            } else if (f instanceof MonthFragment1 && monthFragment == null) {
                monthFragment = (MonthFragment1) f;
                fragments.add(monthFragment);
            } else if (f instanceof YearFragment1 && yearFragment == null) {
                yearFragment = (YearFragment1) f;
                fragments.add(yearFragment);
            }
        }
    }

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        // Re-applies the stored period, which also refreshes the label and requests dates when
        // none are cached.
        setTabChecked(sel_type);
    }

    /**
     * Period numbers: 1 days, 2 weeks, 3 months, 4 years. A remembered selection that is empty
     * defaults to the last cached entry. Example: days = [a, b, c] with day empty gives day = c
     * and label c; a later pick of a stays because day is no longer empty. Before dates arrive the
     * lists are empty, so the label shows the empty selection.
     */
    private void setTabChecked(int position) {
        switch (position){
            case 1://近7天
                title = "可切换近7天";//弹窗标题
                dates.clear();
                dates.addAll(days);
                //重新赋值一下选择的时间
                if(StringUtils.isEmpty(day)&&dates.size()!=0){
                    day=dates.get(dates.size()-1);
                }
                tvDate.setText(day);
                break;
            case 2://周
                title = "可切换近4周";//弹窗标题
                dates.clear();
                dates.addAll(temp_weeks);
                //拿最后一个的内容
                if(StringUtils.isEmpty(week)){
                    if(dates.size()!=0){
                        tvDate.setText(dates.get(dates.size()-1));
                        week=weeks.get(dates.size()-1);
                    }
                }else {
                    // The stored week must contain a dash; the part before it gives the year and
                    // the part after it gives the week number in the label.
                    String[] split1 = week.split("-");
                    tvDate.setText(split1[0] + "年"+" 第" + split1[1] + "周");
                }
                break;
            case 3://月
                title = "可切换近12月";//弹窗标题
                dates.clear();
                dates.addAll(months);
                if(StringUtils.isEmpty(month)&&dates.size()!=0){
                    month=dates.get(dates.size()-1);
                }
                tvDate.setText(month);
                break;
            case 4://年
                title = "可切换近2年";//弹窗标题
                dates.clear();
                dates.addAll(years);
                if(StringUtils.isEmpty(year)&&dates.size()!=0){
                    year=dates.get(dates.size()-1);
                }
                tvDate.setText(year);
                break;
        }
        // Stored after the switch so getDates and its callback re-apply this same period. An
        // argument outside 1 to 4 changes no list but is still stored, and setTabSelection then
        // only hides children.
        sel_type=position;
        // The callback calls setTabChecked again, which reaches this call with all lists filled,
        // so getDates returns at once and the cycle ends after one round trip.
        getDates();
        //切换至对应的界面
        setTabSelection(sel_type - 1);
    }

    /**
     * 获取可以选择的时间
     */
    private void getDates() {
        // Any one empty list triggers a full reload. String.split returns at least one element
        // even for an empty string, so a successful response leaves all four lists non-empty and
        // stops further requests.
        if(days.size()!=0&&weeks.size()!=0&&months.size()!=0&&years.size()!=0) return;
        JSONObject request = new JSONObject();
        request.put("action", "bigboss.wdbi.checkdate");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        request.put("data", new JSONObject());
        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // A missing key, a body that is not JSON or a week entry without a dash throws
                // inside this block and is only logged. Lists already processed keep their new
                // content and the rest keep their old content.
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    // Any other code leaves the cache and the screen unchanged.
                    if (code == 200) {//请求成功
                        JSONObject  data = JSONObject.parseObject(jsonObject.getString("data"));
                        //天
                        String[] strings = data.getString("day").split(",");
                        // Each list is cleared before its entries are added.
                        days.clear();
                        days.addAll(Arrays.asList(strings));
                        //周
                        strings = data.getString("week").split(",");
                        weeks.clear();
                        weeks.addAll(Arrays.asList(strings));
                        temp_weeks.clear();
                        for (String week:weeks){
                            String[] split1 = week.split("-");
                            temp_weeks.add(split1[0] + "年"+" 第" + split1[1] + "周");
                        }

                        //月
                        strings = data.getString("month").split(",");
                        months.clear();
                        months.addAll(Arrays.asList(strings));
                        //年
                        strings = data.getString("year").split(",");
                        years.clear();
                        years.addAll(Arrays.asList(strings));
                        KLog.i("zjjj","2-----------days="+days.toString());
                        // Uses the period selected when the response arrives, which may differ
                        // from the one that sent the request; its label then defaults to that
                        // period's latest entry.
                        setTabChecked(sel_type);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            // The cache stays empty after a failure, so the next setTabChecked call sends the
            // request again.
            @Override
            public void onFailure(String msg) {
            }
        });

    }

    /**
     * 设置tab切换效果
     *
     * @param index 索引
     */
    public void setTabSelection(int index) {
        // Hides every known child, then shows the one for index 0 to 3, creating it and adding it
        // to frameLayout on first use.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (dayFragment == null) {
                    dayFragment = DayFragment1.newInstance();
                    transaction.add(R.id.frameLayout, dayFragment);
                    fragments.add(dayFragment);
                } else {
                    transaction.show(dayFragment);
                }
                break;
            case 1:
                if (weekFragment == null) {
                    weekFragment = WeekFragment1.newInstance();
                    transaction.add(R.id.frameLayout, weekFragment);
                    fragments.add(weekFragment);
                } else {
                    transaction.show(weekFragment);
                }
                break;
            case 2:
                if (monthFragment == null) {
                    monthFragment = MonthFragment1.newInstance();
                    transaction.add(R.id.frameLayout, monthFragment);
                    fragments.add(monthFragment);
                } else {
                    transaction.show(monthFragment);
                }
                break;
            case 3:
                if (yearFragment == null) {
                    yearFragment = YearFragment1.newInstance();
                    transaction.add(R.id.frameLayout, yearFragment);
                    fragments.add(yearFragment);
                } else {
                    transaction.show(yearFragment);
                }
                break;
        }
        // Allows the commit after the host has saved its state, as can happen when setTabChecked
        // runs from the network callback; such a change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only children recorded in fragments are hidden.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }


    @Override
    public void onClick(View v) {
        // Paired with onClickEventEnd below; both calls wrap the whole handler body.
        MethodInfo.onClickEventEnter(v, ServiceFragment.class);
        if (v.getId() == R.id.tv_date) {
            // The dialog receives the shared dates list of the current period. When the list is
            // empty, the title becomes 暂无数据 instead of the period title.
            DateDialog dialog=new DateDialog(activity,dates);
            dialog.setTitle(dates.size()==0?"暂无数据":title);
            dialog.setPosionClickListener(new DateDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(int position) {
                    // For weeks the picked label is not stored; the raw value is read from weeks
                    // at the same position, because setTabChecked splits the stored week on its
                    // dash.
                    String date = dates.get(position);
                    switch (sel_type){
                        case 1:
                            day=date;
                            break;
                        case 2:
                            week=weeks.get(position);
                            break;
                        case 3:
                            month=date;
                            break;
                        case 4:
                            year=date;
                            break;
                    }
                    //赋值完刷新界面
                    setTabChecked(sel_type);
                }
            });
            dialog.show();
        }
        MethodInfo.onClickEventEnd();
    }

}
