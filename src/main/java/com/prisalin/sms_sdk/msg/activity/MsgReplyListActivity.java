/*
 * Shows reply messages in a tabbed pager whose pages come from ReplyPageAdapter and are used as
 * MsgReplyListFragment, with a shared search box and a top-right action that marks all replies
 * read. The launching intent's "position" extra picks the starting tab, and only 1 moves off the
 * first tab. Each edit of the search box asks the fragment on the current page to run editSearch,
 * and getSearchContent returns the trimmed box text.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.ReplyPageAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.fragment.MsgReplyListFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.ReplyAllReadReq;
import com.prisalin.yysmsnewsdk.bean.ReplyAllReadRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

/**
 * 回复消息列表页面
 */
public class MsgReplyListActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ViewPager view_pager;
    private ReplyPageAdapter adapter;
    /**
     * Starting tab from the intent extra, defaulting to 0.
     */
    private int position;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_msg_top_tab_bar);
        setTopTitleAndLeft("");
        setTopRightText("全部已读");
        // Clicks on the right-hand text go to onClick, which acts on id tv_right.
        mTopRightText.setOnClickListener(this);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_msg_reply);
        position = getIntent().getIntExtra("position", 0);

    }

    @Override
    protected void initView() {
        super.initView();
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        et_search = findViewById(R.id.et_search);
        view_pager = findViewById(R.id.view_pager);
        adapter = new ReplyPageAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        // Keeps one page on each side alive, so neighboring fragments keep their views while
        // swiping.
        view_pager.setOffscreenPageLimit(1);
        tab_layout.setupWithViewPager(view_pager);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search fires on every change to the text, including clearing the box.
                {
                    //根据当前页面执行搜索
                    ((MsgReplyListFragment) adapter.getItem(view_pager.getCurrentItem())).editSearch();
                }
            }
        });

        // Set after setupWithViewPager so the tab strip follows the pager; any value other than 1
        // stays on the first tab.
        if (position == 1) {
            view_pager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_right) {
            // The request is sent with no fields set, and the outcome is shown only as a toast;
            // the lists are not refreshed here.
            ReplyAllReadReq.Request request = new ReplyAllReadReq.Request();
            YYSmsSdk.getInstance().replyAllRead(mContext, request, new YYSmsResultListener<ReplyAllReadRes.Response>() {

                @Override
                public void onSuccess(ReplyAllReadRes.Response data) {
                    // A response whose result flag is false also counts as a failure.
                    if (data.isResult()) {
                        UIUtils.showToastSafe("标记成功");
                    } else {
                        UIUtils.showToastSafe("标记失败");
                    }
                }

                @Override
                public void onFalse(ReplyAllReadRes.Response msg) {
                    UIUtils.showToastSafe("标记失败");
                }

                @Override
                public void onError(String msg) {
                    // The error text is shown as given, with no fallback for an empty message.
                    UIUtils.showToastSafe(msg);
                }
            });
        }
        // Runs for every click, so each tracing enter above is paired with an end.
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This value is trimmed, so surrounding spaces are not part of the search content.
     */
    public String getSearchContent() {
        return et_search.getText().toString().trim();
    }
}
