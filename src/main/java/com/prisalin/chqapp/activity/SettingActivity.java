/*
 * Runs the settings screen and handles its four tappable views: logout, an about-us page, a
 * hotline web page and a personal-info web page. init and initActionBar override BaseActivity
 * hooks. init inflates the layout, looks up the views into fields, and only then attaches
 * listeners to them. The two web entries and the logout request each choose a production or test
 * host from ConfigReader.envFlag. Logout posts an unbind request, and on success or failure it
 * clears the stored user and restarts the app at the login screen.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.TrackUtil;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.robot.floatview.RobotFloatView;
import com.prisalin.yd_app_update.http.HttpCallback;

public class SettingActivity extends BaseActivity {

    /**
     * These view fields stay null until init looks them up, so setListener can only run after
     * that.
     */
    private ConstraintLayout cl_call;
    private TextView tv_login_out;
    private TextView tv_download_qr;
    private TextView tv_personal_info;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_setting);
        tv_login_out = findViewById(R.id.tv_login_out);
        tv_download_qr = findViewById(R.id.tv_download_qr);
        cl_call=findViewById(R.id.cl_call);
        tv_personal_info=findViewById(R.id.tv_personal_info);
        // This call must come after the findViewById calls above, or setOnClickListener would be
        // called on null fields.
        setListener();
    }

    private void setListener() {
        // Every handler here runs its work between MethodInfo.onClickEventEnter and
        // onClickEventEnd and then reports the click to SensorsDataAutoTrackHelper. A new handler
        // should keep this order so the tracking calls stay paired.
        tv_login_out.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, SettingActivity.class);
            unbindCid();
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_download_qr.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, SettingActivity.class);
            //二维码
            ARouter.getInstance().build("/mine/AboutUsActivity").navigation();
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cl_call.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, SettingActivity.class);
            //服务热线
            String url;
            // Every envFlag value other than PRO uses the test host, which is reached over plain
            // http.
            if (ConfigReader.envFlag ==ConfigReader.environment.PRO){
                url="https://h5.example:9527/online/dzg_h5/oneStopEntry.html#/hotlineURL/hotlineURL";
            }else{
                url="http://h5-test.example:35529/online/dzg_h5/oneStopEntry.html#/hotlineURL/hotlineURL";
            }
            // The shared title web view receives the page address as extra "url" and the bar text
            // as "title".
            ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                    .withString("url", url)
                    .withString("title", "服务热线")
                    .navigation();
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tv_personal_info.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, SettingActivity.class);
            //个人信息
            String url;
            if (ConfigReader.envFlag ==ConfigReader.environment.PRO){
                url="https://h5.example:9527/online/dzg_h5/zccx.html#/zccx/personalInfo";
            }else{
                url="http://h5-test.example:35529/online/dzg_h5/zccx.html#/zccx/personalInfo";
            }
            ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                    .withString("url", url)
                    .withString("title", "个人信息")
                    .navigation();
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Records a logout event, then posts a JSON body that carries the target address under "url"
     * and the user's employee code under "userId". getCurrentUser must return a user here, because
     * getEmpCode is called on its result.
     */
    private void unbindCid() {
        TrackUtil.trackEvent("logout", "退出登录");
        JSONObject jsonObject = new JSONObject();
        String url;
        if (ConfigReader.envFlag ==ConfigReader.environment.PRO){
            url="https://api.example:31155/dzg-app/dzg/app/jpush/delete";
        }else{
            url="https://api-test.example:31155/dzg-app/dzg/app/jpush/delete";
        }
        jsonObject.put("url",url);
        jsonObject.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        // Both callbacks run the same teardown, so logout finishes on the device even when the
        // server call fails. They reset the robot bubble cycle, clear the stored user, finish all
        // tracked activities and open login.
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String data) {
                RobotFloatView.INSTANCE.resetBubbleCycleState();
                SPController.getInstance().setCurrentUser(null);
                UIUtils.finishAll();
                // NEW_TASK combined with CLEAR_TASK starts login in a fresh task, so Back cannot
                // return to screens that belonged to the logged-out user.
                ARouter.getInstance().build("/chqapp/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            }

            @Override
            public void onFailure(String reason) {
                RobotFloatView.INSTANCE.resetBubbleCycleState();
                SPController.getInstance().setCurrentUser(null);
                UIUtils.finishAll();
                ARouter.getInstance().build("/chqapp/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            }
        });

    }

    /**
     * Sets up a white top bar with the title "设置" and a left label reading "关闭".
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("设置");
        setTopLeftText("关闭");
    }
}
