/*
 * Shows an about screen with the app version, a row that opens a version manager and a row that
 * runs an update check. A QR code image is fetched over the network with Glide. The base class
 * calls initActionBar and init. init sets the layout before initView looks up views and attaches
 * this activity as the click listener. Each tap is wrapped in monitoring enter and end calls and
 * then reported to click tracking.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.listener.VersionCheckListener;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.YDVersionUpdateManager;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row and label views bound in initView; they stay null until init has set the content view.
     */
    private LinearLayout ll_current_version;
    private LinearLayout ll_check_version;
    private TextView tv_current_version;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("关于我们");
        setTopLeftText("关闭");
    }

    @Override
    protected void init() {
        super.init();
        // The layout must be set before initView, or findViewById returns null and the listener
        // setup fails.
        setContentView(R.layout.mine_about_us_activity);
        initView();
    }

    @Override
    protected void onResume() {
        // The resume trace starts before and ends after super.onResume, so the measured span
        // covers the base class's resume work.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    private void initView() {
        ll_current_version = (LinearLayout) findViewById(R.id.ll_current_version);
        tv_current_version = (TextView) findViewById(R.id.tv_current_version);
        ll_check_version = (LinearLayout) findViewById(R.id.ll_check_version);
        ImageView iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        ll_current_version.setOnClickListener(this);
        ll_check_version.setOnClickListener(this);
        tv_current_version.setText(UIUtils.getVersion());

        String url = "https://api.corp.example:31155/dzg-app/dzg/app/download/app/qrCode?app=dzg";
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // if the screen goes away first.
        Glide.with(this).load(url).into(iv_qr_code);

    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_current_version:
                ARouter.getInstance().build("/mine/VersionManagerActivity").navigation();
                break;
            case R.id.ll_check_version:
                // The update check reports its outcome as a message string, which is shown as a
                // toast.
                new YDVersionUpdateManager(AboutUsActivity.this).updateInfo(new VersionCheckListener() {
                    @Override
                    public void check(String msg) {
                        showToast(msg);
                    }
                });
                break;

        }
        // The end call runs after the switch for every view id, including ids neither case
        // matches.
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
