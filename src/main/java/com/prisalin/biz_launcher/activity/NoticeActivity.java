/*
 * Shows a commitment letter with a decline and an accept button. An 8-second countdown shows the
 * remaining seconds on the decline button, and decline does nothing until the countdown ends.
 * Decline records today's date under a key for each employee and opens the main screen. Accept
 * stores a flag for each employee, posts a click metric, and opens the main screen whether or not
 * the request succeeds.
 */
package com.prisalin.biz_launcher.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.biz_launcher.R;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeActivity extends com.prisalin.common.BaseActivity implements View.OnClickListener {
    private CountDownTimer countDownTimer;
    /**
     * Set only by the timer's onFinish, and it gates the decline button.
     */
    private boolean finished;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_notice);

        LinearLayout llStatusBar = findViewById(R.id.ll_status_bar);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.common_white));

        TextView tvTitle = findViewById(R.id.tv1);
        TextView tvContent = findViewById(R.id.tv2);
        TextView tvStatement = findViewById(R.id.tv3);

        TextView tvCancle = findViewById(R.id.tvCancle);
        TextView tvConfirm = findViewById(R.id.tvConfirm);

        tvTitle.setText("承诺书");
        tvContent.setText("示例物流有限公司（以下简称为“示例”）：\n" +
                "\t\t\t\t我司知晓网络的平衡需要全国加盟商的共同努力，为保证示例网络的平衡稳定，特做如下承诺：\n" +
                "\t\t\t\t一、我司确认，本公司完全认可并自愿接受示例现有的价格平衡政策；\n" +
                "\t\t\t\t二、我司承诺，本公司须保持收到的派费和付出的派费对等，如收到的派费总额大于我司付出的派费总额，我司完全同意补足差额。\n" +
                "\t\t\t\t三、我司确认以上内容均系本公司的真实意思表示，如我司违反以上承诺，示例均有权无条件解除与我司的加盟合作关系，且因此给示例造成的损失均由我司承担。\n" +
                "\t\t\t\t四、此承诺书在我司与示例合作期间一直有效。");
        tvStatement.setText("特此承诺！");

        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // 倒计时结束前不允许点击“不同意”
        countDownTimer = new CountDownTimer(8 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCancle.setText("不同意（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                finished = true;
                tvCancle.setText("不同意");
            }
        }.start();

    }

    @Override
    public void onClick(View v) {
        // The enter and end calls bracket the whole handler, so every click path passes through
        // both of them.
        MethodInfo.onClickEventEnter(v, NoticeActivity.class);
        if (v.getId() == R.id.tvCancle) {
            // Taps on decline before the countdown finishes are ignored.
            if (finished) {
                finish();
                ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
                // The date is written as yyyy/MM/dd in the device's default time zone, under
                // "NoticeShowedTime" plus the employee code.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String time = sdf.format(new Date());
                SPController.getInstance().setValue("NoticeShowedTime" + SPController.getInstance().getCurrentUser().getEmpCode(), time);
            }
        } else if (v.getId() == R.id.tvConfirm) {
            // The flag is stored before the request is sent, so it stays set even if saveBatch
            // fails.
            SPController.getInstance().setBooleanValue("NoticeShowed" + SPController.getInstance().getCurrentUser().getEmpCode(), true);
            saveBatch();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Builds a "user.menu.click.count" metric with value 1, tagged with the org and user; ip and
     * hostName are sent as empty strings.
     */
    private void saveBatch() {
        JSONObject requestBody = new JSONObject();
        requestBody.put("action", "dzg-app.saveBatch");
        requestBody.put("version", "V1.0");

        JSONObject tags = new JSONObject();
        tags.put("app", "dzg-app-cns-210529");
        tags.put("menu", "app承诺书210529");
        tags.put("ip", "");
        tags.put("hostName", "");
        tags.put("orgId", SPController.getInstance().getCurrentUser().getCpCode());
        tags.put("orgName", SPController.getInstance().getCurrentUser().getNetworkName());
        tags.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        tags.put("userName", SPController.getInstance().getCurrentUser().getRealName());
        JSONObject data = new JSONObject();
        data.put("metricCode", "user.menu.click.count");
        data.put("metricName", "菜单点击数");
        data.put("namespace", "nebula");
        data.put("tags", tags);
        data.put("value", 1);
        requestBody.put("data", data);

        // Both callbacks close this screen and open the main screen, so leaving does not depend on
        // the request succeeding.
        HttpManager.getInstance().postRequest(requestBody, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                finish();
                ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
            }

            @Override
            public void onFailure(String errorMsg) {
                finish();
                ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from updating the label after the activity is
        // destroyed.
        if (countDownTimer != null) {
            finished = false;
            countDownTimer.cancel();
        }
    }
}
