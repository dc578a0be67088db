/*
 * Verification-code screen for a routed phone number. A 60 s countdown keeps the resend text
 * disabled; tapping that text restarts the countdown and requests a code for the phone. When the
 * code field reports complete, login posts the phone, the code, the device id and the app version
 * after delayMillis. A single returned user becomes current and the main screen opens, several
 * users go to the account chooser, and no users or an error shake and clear the field. A clipboard
 * listener copies pasted plain text into the field and is removed, along with the timer, in
 * onDestroy.
 */
package com.prisalin.login.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.DeviceIdUtil;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.login.R;
import com.prisalin.login.view.MNPasswordEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

@Route(path = "/login/CodeActivity")
public class CodeActivity extends BaseActivity implements View.OnClickListener {
    @Autowired
    String phone;
    RelativeLayout rl_back;
    private MNPasswordEditText mPswEditText;
    private TextView tvSend;
    /**
     * Delay before login once the code is complete. It is 0 by default and set to 1000 by the
     * clipboard listener, and it is never reset, so every later completion also waits one second.
     */
    private int delayMillis;
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * Countdown of 60000 ms with 1000 ms ticks that keeps the resend text disabled. It starts here
     * at field initialization and again in init. The seconds shown use integer division, e.g.
     * 58999 ms left shows 58s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setText("重新获取验证码(" + (millisUntilFinished / 1000) + "s)");
            tvSend.setTextColor(UIUtils.getColor(R.color.login_gray_9));
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSend.setText("重新获取验证码");
            tvSend.setTextColor(UIUtils.getColor(R.color.login_gray_2));
            tvSend.setEnabled(true);
        }
    }.start();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.login_activity_code);


        setCustomStatusBar((LinearLayout) findViewById(R.id.ll_status_bar), UIUtils.getColor(R.color.login_white));

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        tvSend = findViewById(R.id.tv_send);

        rl_back.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        mPswEditText = (MNPasswordEditText) findViewById(R.id.mPswEditText);
        // Login runs only when the field reports the code as complete.
        mPswEditText.setOnTextChangeListener((text, isComplete) -> {
            if (isComplete) {
                mPswEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login(text);
                    }
                }, delayMillis);

            }
        });
        timer.start();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 复制验证码后自动填入输入框
        clipListener = () -> {
            // Only plain-text primary clips are used, and the whole text of the first item goes
            // into the field.
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    CharSequence addedText = primaryClip.getItemAt(0).getText();
                    // Set before setText, so any completion the pasted text causes waits 1000 ms.
                    delayMillis = 1000;
                    mPswEditText.setText(addedText);
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipListener);

    }

    /**
     * Requests a code for the phone. A toast confirms sending only when code is 200 and data is
     * true; otherwise the server msg is shown. A missing data field unboxes null into a boolean
     * and throws; the catch then prints it, so no toast appears.
     */
    private void sendcaptcha() {
        JSONObject requestData = new JSONObject();
        requestData.put("action", "chq-auth-remote.remote.sendcaptcha");
        requestData.put("version", "V1.0");
        JSONObject obj = new JSONObject();
        obj.put("phone", phone);
        requestData.put("data", obj);

        HttpManager.getInstance().postRequest(requestData, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        boolean data = jsonObject.getBoolean("data");
                        if (data) {
                            showToastLong("验证码已发送");
                        } else {
                            showToastLong(msg);
                        }
                    } else {
                        showToastLong(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Posts the phone, code, device id and app version; what follows depends on how many users the
     * returned data array holds.
     */
    final void login(String code) {
        JSONObject requestData = new JSONObject();
        requestData.put("action", "bigboss.remote.auth.login");
        requestData.put("version", "V1.0");
        JSONObject obj = new JSONObject();
        obj.put("phone", phone);
        obj.put("captcha", code);
        obj.put("deviceId", DeviceIdUtil.getDeviceId(mContext));
        obj.put("appVersion", UIUtils.getVersion());
        requestData.put("data", obj);

        HttpManager.getInstance().postRequest(requestData, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        List<User> users = JSONObject.parseArray(data, User.class);
                        // Several accounts: the chooser receives the raw data string and parses it
                        // itself.
                        if (users != null && users.size() > 1) {
                            ARouter.getInstance().build("/login/ChooseAccountActivity").
                                    withString("data", data).navigation();
                        } else if (users != null && users.size() == 1) {
                            // Exactly one account: earlier activities are finished, that user
                            // becomes the current user, and the main screen opens.
                            UIUtils.finishAll();
                            SPController.getInstance().setCurrentUser(users.get(0));
                            ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
                        } else {
                            // A null or empty list, like a non-200 code or a parse error below,
                            // shakes the field and clears it for another try.
                            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.login_shake);
                            mPswEditText.startAnimation(shake);
                            mPswEditText.setText("");
                        }
                    } else {
                        showToastLong(msg);
                        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.login_shake);
                        mPswEditText.startAnimation(shake);
                        mPswEditText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.login_shake);
                    mPswEditText.startAnimation(shake);
                    mPswEditText.setText("");

                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches the clipboard listener, so neither outlives the
        // activity.
        timer.cancel();
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, CodeActivity.class);
        if (R.id.tv_send == v.getId()) {
            // The countdown restarts before the request, so the resend text is disabled while the
            // request is pending.
            timer.start();
            sendcaptcha();
        } else if (R.id.rl_back == v.getId()) {
            finish();
        }
        MethodInfo.onClickEventEnd();
    }
}
