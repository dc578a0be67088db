/*
 * Shows message history pages in a ViewPager and keeps two values, a search text and a month, that
 * it exposes through getSearchContent and getDateTime. The starting page comes from the
 * "current_position" extra, which also picks the title. Typing in the search box calls
 * searchRefresh on the visible page's HistoryPageFragment, and so does confirming a month in the
 * picker. That call passes only the page index; the text and month are read back through the two
 * getters.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.HistoryPageAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.pickerview.builder.TimePickerBuilder;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.CustomListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnTimeSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.TimePickerView;
import com.prisalin.sms_sdk.msg.fragment.HistoryPageFragment;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class MsgHistoryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_calendar_selection;
    private EditText et_search;
    private ViewPager view_pager;
    private HistoryPageAdapter adapter;

    private TimePickerView pvCustomTime;
    /**
     * Empty until a month is confirmed, so getDateTime returns "" rather than null before that.
     */
    private String dateTime = "";
    /**
     * Starting page index from the intent, 0 when the extra is absent; the watcher and picker
     * callbacks use local copies taken from getCurrentItem instead.
     */
    public int pagePosition;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_msg_history);
        pagePosition = getIntent().getIntExtra("current_position", 0);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        // 0 gives the SMS-records title and any other value the voice-records title; this relies
        // on init having already read pagePosition.
        if (pagePosition == 0) {
            setTopTitleAndLeft("短信记录");
        } else {
            setTopTitleAndLeft("语音记录");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        et_search = (EditText)findViewById(R.id.et_search);
        iv_calendar_selection = (ImageView)findViewById(R.id.iv_calendar_selection);
        view_pager = (ViewPager)findViewById(R.id.view_pager);

        iv_calendar_selection.setOnClickListener(this);

        adapter = new HistoryPageAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one retained instead of torn down
        // when the user swipes away.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setCurrentItem(pagePosition);

        et_search.addTextChangedListener(new TextWatcher() {
            // Length before the edit, recorded so afterTextChanged can also react when the text
            // leaves four characters.
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes at exactly four characters, or when leaving four characters. This
                // length counts spaces, while getSearchContent trims before checking.
                if (s.toString().length() == 4 || lengthBefore == 4) {

                    // For example, "123" to "1234" refreshes at length 4. "1234" to "12345"
                    // refreshes again, so the page sees getSearchContent fall back to "". "12345"
                    // to "123456" does nothing. Only the visible page is refreshed.
                    int pagePosition = view_pager.getCurrentItem();
                    HistoryPageFragment historyFragment = (HistoryPageFragment)adapter.getItem(pagePosition);
                    historyFragment.searchRefresh(pagePosition);
                }
            }
        });

        initNoLinkOptionsPicker();
    }

    /**
     * 时间选择器
     */
    private void initNoLinkOptionsPicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Months are zero-based, so the range starts in February 2019; the month value 12 below is
        // carried by Calendar into January 2026.
        startDate.set(2019, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 12, 31);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the month and refreshes only the visible page; this screen has no
                // year/month labels to redraw, and cancelling leaves dateTime as it was.
                dateTime = DateFormatUtils.getStringByFormat(date, DateFormatUtils.dateFormatYM);

                int pagePosition = view_pager.getCurrentItem();
                HistoryPageFragment historyFragment = (HistoryPageFragment)adapter.getItem(pagePosition);
                historyFragment.searchRefresh(pagePosition);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.rh_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MsgHistoryActivity.class);
                                // returnData reports the wheel selection before dismiss closes the
                                // picker; cancel below only closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MsgHistoryActivity.class);
                                pvCustomTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(40, -40, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Trims first, then returns the text only when exactly four characters remain, otherwise "".
     * For example, " 1234 " gives "1234". " 123" has length 4 in the watcher and triggers a
     * refresh, but it trims to "123" and yields "".
     */
    public String getSearchContent() {
        String search = et_search.getText().toString().trim();
        if (search.length() != 4) return "";
        return search;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_calendar_selection) {
            // Only the calendar icon opens the month picker.
            pvCustomTime.show();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
