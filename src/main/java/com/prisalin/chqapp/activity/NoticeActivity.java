/*
 * Shows a fixed commitment text with a disagree and an agree button. The disagree button works
 * only after an eight-second countdown shown in its label; once that has run out, a tap closes the
 * screen, opens the home route and stores today's date under a per-employee key. Agreeing stores a
 * per-employee flag and posts a tracking event, and the screen then closes and opens home whether
 * the request succeeds or fails. Click handling is wrapped in the instrumentation enter and end
 * calls and reported to the analytics helper.
 */
package com.prisalin.chqapp.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drives the countdown in the disagree button's label; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Becomes true when the countdown ends; until then taps on the disagree button do nothing.
     */
    private boolean finished;
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_notice);
        setCustomStatusBar((LinearLayout) findViewById(R.id.ll_status_bar), UIUtils.getColor(R.color.common_white));
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView tv3 = findViewById(R.id.tv3);
        TextView tvCancle = findViewById(R.id.tvCancle);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tv1.setText("承诺书");
        tv2.setText("样例集团（以下简称为“样例”）：\n" +
                "\t\t\t\t我司知晓网络的平衡需要全国加盟商的共同努力，为保证样例网络的平衡稳定，特做如下承诺：\n" +
                "\t\t\t\t一、我司确认，本公司完全认可并自愿接受样例现有的价格平衡政策；\n" +
                "\t\t\t\t二、我司承诺，本公司须保持收到的派费和付出的派费对等，如收到的派费总额大于我司付出的派费总额，我司完全同意补足差额。\n" +
                "\t\t\t\t三、我司确认以上内容均系本公司的真实意思表示，如我司违反以上承诺，样例均有权无条件解除与我司的加盟合作关系，且因此给样例造成的损失均由我司承担。\n" +
                "\t\t\t\t四、此承诺书在我司与样例合作期间一直有效。");
        tv3.setText("特此承诺！");
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // 8,000 ms counted down in 1,000 ms steps; l / 1000 truncates, so 7,400 ms left shows as
        // 7s.
        countDownTimer = new CountDownTimer(8 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvCancle.setText("不同意（" + l / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                finished = true;
                tvCancle.setText("不同意");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        if (view.getId() == R.id.tvCancle) {
            if (finished){
                finish();
                // 跳转到首页
                ARouter.getInstance().build("/chqapp/Home").navigation();
                // Stores the day of refusal as year/month/day text under NoticeShowedTime plus the
                // employee code, so code E01 gives the key NoticeShowedTimeE01.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String time = sdf.format(new Date());
                SPController.getInstance().setValue("NoticeShowedTime" + SPController.getInstance().getCurrentUser().getEmpCode(), time);
            }
        }
        else if (view.getId() == R.id.tvConfirm) {
            // The agreement flag is stored per employee before the tracking request, so it is kept
            // even if that request fails.
            SPController.getInstance().setBooleanValue("NoticeShowed" + SPController.getInstance().getCurrentUser().getEmpCode(), true);
            saveBatch();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    // 埋点
    private void saveBatch() {
        JSONObject evt  = new JSONObject();
        evt.put("action", "dzg-app.saveBatch");
        evt.put("version", "V1.0");
        JSONObject tags = new JSONObject();
        tags.put("app", "dzg-app-cns-210529");
        tags.put("menu", "app承诺书210529");
        tags.put("ip", "");
        tags.put("hostName", "");
        tags.put("orgId", SPController.getInstance().getCurrentUser().getCpCode());
        tags.put("orgName", SPController.getInstance().getCurrentUser().getNetworkName());
        tags.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        tags.put("userName", SPController.getInstance().getCurrentUser().getRealName());
        JSONObject dataInfo = new JSONObject();
        dataInfo.put("metricCode", "user.menu.click.count");
        dataInfo.put("metricName", "菜单点击数");
        dataInfo.put("namespace", "nebula");
        dataInfo.put("tags", tags);
        dataInfo.put("value", 1);
        evt.put("data", dataInfo);
        // Both outcomes close this screen and open home, so the user moves on whether or not the
        // event was recorded.
        HttpManager.getInstance().postRequest(evt, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                finish();
                ARouter.getInstance().build("/chqapp/Home").navigation();
            }

            @Override
            public void onFailure(String s) {
                finish();
                ARouter.getInstance().build("/chqapp/Home").navigation();
            }
        });
    }

    /**
     * Cancelling the timer stops further onTick and onFinish calls once the views are gone;
     * finished is reset as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            finished = false;
            countDownTimer.cancel();
        }
    }
}
