/*
 * Shows the installed version and offers two actions. Tapping the version row routes to the
 * version manager screen, and tapping the check row asks YDVersionUpdateManager for updates using
 * the current user's cpCode, then shows the resulting message as a toast.
 */
package com.prisalin.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.listener.UpdateListener;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.utils.YDVersionUpdateManager;
import com.prisalin.mine.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Both row layouts are found in initView and use this activity as their click listener.
     */
    private LinearLayout ll_current_version;
    private TextView tv_current_version;
    private LinearLayout ll_check_version;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("关于我们");
    }

    @Override
    protected void init() {
        super.init();
        // The content must be set here in init, because BaseActivity.onCreate runs initActionBar
        // afterwards and that method looks up the action bar inside the wrapper created by
        // setContentView.
        setContentView(R.layout.mine_about_us_activity);
        initView();
    }

    private void initView() {
        ll_current_version = (LinearLayout) findViewById(R.id.ll_current_version);
        tv_current_version = (TextView) findViewById(R.id.tv_current_version);
        ll_check_version = (LinearLayout) findViewById(R.id.ll_check_version);

        ll_current_version.setOnClickListener(this);
        ll_check_version.setOnClickListener(this);

        // The version text comes from UIUtils.getVersion and is set once, when the screen is
        // created.
        tv_current_version.setText(UIUtils.getVersion());

    }

    @Override
    public void onClick(View view) {
        // These enter and end calls bracket the whole handler and are paired on every path through
        // it.
        MethodInfo.onClickEventEnter(view, AboutUsActivity.class);
        // Clicks are dispatched by view id. Any id other than the two rows does nothing.
        int i = view.getId();
        if (i == R.id.ll_current_version) {
            ARouter.getInstance().build("/mine/VersionManagerActivity").navigation();

        } else if (i == R.id.ll_check_version) {
            // A new manager is created on each tap, bound to this activity, and only its callback
            // message reaches the user.
            YDVersionUpdateManager ydVersionUpdateManager = new YDVersionUpdateManager(AboutUsActivity.this);
            ydVersionUpdateManager.updateInfo(SPController.getInstance().getCurrentUser().getCpCode(), new UpdateListener() {
                @Override
                public void update(String msg) {
                    // Whatever text the update check reports is shown through the base class's
                    // toast helper.
                    showToast(msg);
                }
            });

        }
        MethodInfo.onClickEventEnd();
    }
}
