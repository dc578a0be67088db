/*
 * Shows one of four period views (recent days, weeks, months, years) for volume figures, switched
 * by a radio group, with a dialog for picking the date within the active period. One server
 * request supplies comma-separated date lists that are cached per period. setTabChecked moves the
 * active list into dates, defaults the selection to its last entry, updates tvDate, fetches dates
 * if the cache is incomplete and shows the matching child. A pick in the dialog stores the value
 * for the active period and runs setTabChecked again.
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
 * 运量
 */
public class TrafficFragment extends BaseFragment implements android.view.View.OnClickListener {
    /**
     * Every child added so far. hideFragment hides all of them before one is shown, so each child
     * must be recorded here just once.
     */
    private List<BaseFragment> fragments = new ArrayList();
    RadioGroup dateGroup;
    TextView tvDate;
    /**
     * setTabChecked changes this per period; the dialog uses it only when dates has entries.
     */
    public String title = "可切换近7天";//弹窗标题
    /**
     * Copy of the active period's list, rebuilt by setTabChecked; dialog positions index into it.
     */
    public List<String> dates = new ArrayList();

    /**
     * Period in use, 1 to 4; setTabSelection uses sel_type - 1 as the child index 0 to 3.
     */
    public int sel_type=1;
    //上次选择的时间
    public String day = "";
    public String week = "";
    public String month = "";
    public String year = "";

    public List<String> days = new ArrayList();
    public List<String> weeks = new ArrayList();
    public List<String> months = new ArrayList();
    public List<String> years = new ArrayList();
    /**
     * Labels derived from weeks in the same order, so equal indexes name the same week; A-7
     * becomes A年 第7周.
     */
    public List<String> temp_weeks = new ArrayList();
    /**
     * 重量段说明
     */
    public List<String> tips= Arrays.asList("0~1kg：小于等于1公斤；","1~3kg：大于1公斤且小于等于3公斤；","3~5kg：大于3公斤且小于等于5公斤；","5kg以上：大于5公斤；");

    private PopupWindow selectPopup;
    private DayFragment dayFragment;
    private WeekFragment weekFragment;
    private MonthFragment monthFragment;
    private YearFragment yearFragment;

    /**
     * 标志位，标志已经初始化完成。
     */
    private boolean isPrepared;

    private CockpitActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A host other than CockpitActivity makes this cast throw ClassCastException; the host is
        // later the dialog's context.
        activity = (CockpitActivity) this.getActivity();
        // Shared layout with ServiceFragment, providing date_group, tv_date, tv_date1 to tv_date4
        // and frameLayout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_traffic, null);
        dateGroup = view.findViewById(R.id.date_group);
        tvDate = view.findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);

        // Radio ids tv_date1 to tv_date4 select periods 1 to 4; other ids do nothing.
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
        // lazyLoad returns early while this is false; it is set only after tvDate exists because
        // setTabChecked writes to it.
        isPrepared = true;
        // Binds children recreated by the FragmentManager before the first tab selection, so
        // setTabSelection shows them instead of adding duplicates.
        restoreChildFragments();
        lazyLoad();
        return view;
    }

    /**
     * The first child of each type fills its field and fragments; later children of a type are
     * skipped once the field is set.
     */
    private void restoreChildFragments() {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DayFragment && dayFragment == null) {
                dayFragment = (DayFragment) f;
                fragments.add(dayFragment);
            } else if (f instanceof WeekFragment && weekFragment == null) {
                weekFragment = (WeekFragment) f;
                fragments.add(weekFragment);
            } else if (f instanceof MonthFragment && monthFragment == null) {
                monthFragment = (MonthFragment) f;
                fragments.add(monthFragment);
            } else if (f instanceof YearFragment && yearFragment == null) {
                yearFragment = (YearFragment) f;
                fragments.add(yearFragment);
            }
        }
    }

    public static TrafficFragment newInstance() {
        return new TrafficFragment();
    }

    @Override
    public void lazyLoad() {
        KLog.i("zjjj","1-----------isPrepared="+isPrepared);
        if (!isPrepared) {
            return;
        }

        // Applies the stored period again, refreshing the label, the cache and the visible child.
        setTabChecked(sel_type);

    }

    /**
     * Maps position 1 days, 2 weeks, 3 months, 4 years. An empty selection defaults to the newest
     * cached entry. Example: months = [x, y] with month empty gives month = y and label y. With an
     * empty cache the label is set to the empty selection.
     */
    private void setTabChecked(int position) {
        switch (position){
            case 1://近7天
                title = "可切换近7天";//弹窗标题
                dates.clear();
                dates.addAll(days);
                if(StringUtils.isEmpty(day)&&dates.size()!=0){
                    day=dates.get(dates.size()-1);
                }
                tvDate.setText(day);
                break;
            case 2://周
                title = "可切换近4周";//弹窗标题
                dates.clear();
                dates.addAll(temp_weeks);
                // Weeks keep two forms: tvDate shows temp_weeks, while week stores the raw value
                // from weeks at the same index.
                if(StringUtils.isEmpty(week)){
                    if(dates.size()!=0){
                        tvDate.setText(dates.get(dates.size()-1));
                        week=weeks.get(dates.size()-1);
                    }
                }else {
                    // The stored week needs a dash: the year comes before it and the week number
                    // after it.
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
        // Stored after the switch so getDates and its callback re-apply this period; values
        // outside 1 to 4 are stored too, and setTabSelection then only hides children.
        sel_type=position;
        // After a successful response the callback re-enters setTabChecked, whose call here then
        // returns early, so only one request is sent per load.
        getDates();
        //切换至对应的界面
        setTabSelection(sel_type - 1);
    }

    /**
     * 获取可以选择的时间
     */
    private void getDates() {
        // Reloads everything if any list is empty. Since String.split returns at least one
        // element, a successful response fills all four lists and later calls stop here.
        if(days.size()!=0&&weeks.size()!=0&&months.size()!=0&&years.size()!=0) return;
        JSONObject request = new JSONObject();
        request.put("action", "bigboss.wdbi.checkdate");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        request.put("data", new JSONObject());
        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Exceptions from a missing key, a body that is not JSON or a dashless week are
                // logged only; lists handled before the failure keep their new content.
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    // Responses with another code change nothing.
                    if (code == 200) {//请求成功
                        JSONObject  data = JSONObject.parseObject(jsonObject.getString("data"));
                        //天
                        String[] strings = data.getString("day").split(",");
                        // Replaces whatever the list already holds.
                        days.clear();
                        days.addAll(Arrays.asList(strings));
                        //周
                        strings = data.getString("week").split(",");
                        weeks.clear();
                        temp_weeks.clear();
                        weeks.addAll(Arrays.asList(strings));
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
                        // Applies whichever period is selected when the response arrives,
                        // defaulting its label to the newest entry.
                        setTabChecked(sel_type);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            // A failure leaves the cache empty, so the next setTabChecked call retries the
            // request.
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
        // Hides every recorded child, then shows the one for index 0 to 3, creating it and adding
        // it to frameLayout the first time.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (dayFragment == null) {
                    dayFragment = DayFragment.newInstance();
                    transaction.add(R.id.frameLayout, dayFragment);
                    fragments.add(dayFragment);
                } else {
                    transaction.show(dayFragment);
                }
                break;
            case 1:
                if (weekFragment == null) {
                    weekFragment = WeekFragment.newInstance();
                    transaction.add(R.id.frameLayout, weekFragment);
                    fragments.add(weekFragment);
                } else {
                    transaction.show(weekFragment);
                }
                break;
            case 2:
                if (monthFragment == null) {
                    monthFragment = MonthFragment.newInstance();
                    transaction.add(R.id.frameLayout, monthFragment);
                    fragments.add(monthFragment);
                } else {
                    transaction.show(monthFragment);
                }
                break;
            case 3:
                if (yearFragment == null) {
                    yearFragment = YearFragment.newInstance();
                    transaction.add(R.id.frameLayout, yearFragment);
                    fragments.add(yearFragment);
                } else {
                    transaction.show(yearFragment);
                }
                break;
        }
        // Commits even after the host saved its state, as can happen when this runs from the
        // network callback; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides only children recorded in fragments.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }


    @Override
    public void onClick(View v) {
        // Paired with onClickEventEnd at the end; both calls wrap the handler body.
        MethodInfo.onClickEventEnter(v, TrafficFragment.class);
        if (v.getId() == R.id.tv_date) {
            // The dialog gets the shared dates list; with no entries its title reads 暂无数据.
            DateDialog dialog=new DateDialog(activity,dates);
            dialog.setTitle(dates.size()==0?"暂无数据":title);
            dialog.setPosionClickListener(new DateDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(int position) {
                    // position indexes dates. For weeks the label there is not stored; the raw
                    // value from weeks is stored instead, which setTabChecked later splits on its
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
