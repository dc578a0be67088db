/*
 * Signs a user in with phone number and SMS code, or hands off to one-key login. Sending a code
 * posts a sendcaptcha action, and on code 200 it starts a 60 s countdown that locks the send
 * button. Logging in posts a login action whose data is an array of accounts. Several accounts go
 * to the account chooser with the raw array and the phone. Exactly one account is stored as the
 * current user, then bindCid posts the stored CID, and whatever the reply, loggedIn shows success
 * for a second before enterMain routes onward. Any other outcome runs loginFailed, which clears
 * the code field and shows a failure for one second.
 */
package com.prisalin.chqapp.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.OneKeyLogin;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.LoadingView;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.yyonekey.core.YYLoginData;
import com.prisalin.yyonekey.event.YYCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 登录：手机号 + 短信验证码
 */
@Route(path = "/chqapp/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are looked up in init, and the click handler and network callbacks assume init
     * has already run.
     */
    EditText etPhone, etCode;
    TextView tvSend, tvLogin;
    public LoadingView loadingView;

    /**
     * 60 s countdown with 1 s ticks that keeps the send button disabled.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as 59s. setEnabled(false) is
            // repeated on every tick, so the button stays locked until onFinish.
            tvSend.setText("重新获取验证码 " + millisUntilFinished / 1000 + "s");
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables sending after the full 60 s, unless onDestroy has
            // cancelled the timer first.
            tvSend.setText("获取验证码");
            tvSend.setEnabled(true);
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_login);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSend = findViewById(R.id.tv_send);
        tvLogin = findViewById(R.id.tv_login);
        loadingView = findViewById(R.id.loadingView);
        tvSend.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // All three clickable views share this activity as their listener and are told apart by id
        // in onClick.
        findViewById(R.id.ll_yjdl).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onClickEventEnter and onClickEventEnd bracket every branch, so no branch may return
        // between them.
        MethodInfo.onClickEventEnter(view, LoginActivity.class);
        if (R.id.tv_send == view.getId()) {
            // Only emptiness after trimming is checked; the number's format is left to the server.
            if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                showToastLong("请输入手机号");
            } else {
                sendcaptcha();
            }
        } else if (R.id.tv_login == view.getId()) {
            // The phone is checked before the code, so with both blank only the phone prompt
            // shows.
            if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                showToastLong("请输入手机号");
            } else if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                showToastLong("请输入验证码");
            } else {
                login();
            }
        } else if (R.id.ll_yjdl == view.getId()) {
            oneKeyLogin();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 一键登录：先初始化 SDK、配置授权页，再拉起授权页；失败时 OneKeyLogin 提示并打开登录页。
     * 登录页没有隐私勾选框，isPrivacy 为 false（授权页的勾选框也默认不选中）。
     */
    private void oneKeyLogin() {
        OneKeyLogin oneKeyLogin = new OneKeyLogin();
        PhoneNumberAuthHelper helper = oneKeyLogin.initSdk(this, false, new YYCallback() {
            @Override
            public void onSuccess(YYLoginData yyLoginData) {
            }

            @Override
            public void onFail(int code, String msg) {
                UIUtils.showToastSafe(msg);
            }
        });
        // The helper returned by initSdk is configured with helperConfig before oneKeyLogin opens
        // the authorization page. Only onFail acts, by toasting its message.
        oneKeyLogin.helperConfig(helper, this);
        oneKeyLogin.oneKeyLogin(this, false);
    }

    /**
     * 发送验证码
     */
    private void sendcaptcha() {
        JSONObject jsonObject = new JSONObject();
        // Requests are an action name plus a version, with parameters nested under data; login and
        // bindCid use the same envelope.
        jsonObject.put("action", "bigboss.remote.auth.sendcaptcha");
        jsonObject.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("phone", etPhone.getText().toString().trim());
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                try {
                    JSONObject result = JSONObject.parseObject(responseString);
                    // The countdown starts only after the server answers code 200, so a failed
                    // send leaves the button usable. Other codes show the server's msg.
                    if (result.getIntValue("code") == 200) {
                        timer.start();
                        showToastLong("验证码已发送");
                    } else {
                        showToastLong(result.getString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON is only logged: no toast and no countdown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                UIUtils.showToastSafe(error);
            }
        });
    }

    /**
     * 登录：data 为账号数组，多个账号时进入选择账号页
     */
    private void login() {
        // A tap reported as a repeat within 2000 ms returns before the loading view or the
        // request.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        loadingView.showLoading();
        loadingView.setText("正在登录");

        // The phone is read once, so the same value goes into the request and, for multi-account
        // logins, to the chooser.
        String phone = etPhone.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.remote.auth.login");
        jsonObject.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("phone", phone);
        data.put("captcha", etCode.getText().toString().trim());
        data.put("appVersion", UIUtils.getVersion());
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                try {
                    JSONObject result = JSONObject.parseObject(responseString);
                    if (result.getIntValue("code") == 200) {
                        // data is kept as its raw string so the chooser receives exactly what the
                        // server sent, and it is also parsed into User objects to count the
                        // accounts.
                        String dataString = result.getString("data");
                        List<User> users = JSONObject.parseArray(dataString, User.class);
                        // Example: two accounts open ChooseAccountActivity with the raw array; one
                        // account is stored and bound; zero accounts or a null list fall through
                        // to loginFailed even though code was 200.
                        if (users != null && users.size() > 1) {
                            //多账号登录
                            loadingView.dismiss();
                            ARouter.getInstance().build("/chqapp/ChooseAccountActivity")
                                    .withString("data", dataString)
                                    .withString("phone", phone)
                                    .navigation();
                            return;
                        } else if (users != null && users.size() == 1) {
                            //单账号登录
                            SPController.getInstance().setCurrentUser(users.get(0));
                            // Login is not shown as done until bindCid's request returns.
                            bindCid(users.get(0));
                            return;
                        }
                    } else {
                        UIUtils.showToastSafe(result.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for non-200 codes, empty account lists and parse errors, since both
                // success branches return.
                loginFailed();
            }

            @Override
            public void onFailure(String error) {
                loginFailed();
            }
        });
    }

    /**
     * Clears only the code field, so the phone stays filled in for a new attempt. The failure
     * state stays visible for 1000 ms.
     */
    private void loginFailed() {
        etCode.setText("");
        loadingView.showFail();
        loadingView.setText("登录失败");
        loadingView.postDelayed(() -> loadingView.dismiss(), 1000);
    }

    /**
     * 绑定cid，记录用户与cid的关系；成功与否都进入首页
     */
    private void bindCid(User user) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.app.bindcid");
        jsonObject.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("userId", user.getEmpCode());
        // The CID is read from preferences under the key CID and is empty when none is stored. It
        // is sent with the account's empCode as userId.
        data.put("cid", SPController.getInstance().getValue("CID", ""));
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                // Both the reply and the failure call loggedIn, so a failed bind never blocks
                // entering the app.
                loggedIn();
            }

            @Override
            public void onFailure(String error) {
                loggedIn();
            }
        });
    }

    private void loggedIn() {
        loadingView.showSuccess();
        loadingView.setText("登录成功");
        // enterMain runs 1000 ms later, right after the loading view is dismissed.
        loadingView.postDelayed(() -> {
            loadingView.dismiss();
            enterMain();
        }, 1000);
    }

    /**
     * 登录完成：关闭所有页面，未同意承诺书（且今天没有拒绝过）时先进入承诺书，否则进入首页
     */
    static void enterMain() {
        UIUtils.finishAll();
        // Requires a current user in preferences. The notice flags are keyed by empCode, so each
        // account on a device is tracked separately.
        String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // Example: if NoticeShowed is false but NoticeShowedTime holds today's yyyy/MM/dd string,
        // the notice is skipped until the date changes. If NoticeShowed is true, the notice is
        // never shown.
        if (!SPController.getInstance().getBooleanValue("NoticeShowed" + empCode, false)
                && !today.equals(SPController.getInstance().getValue("NoticeShowedTime" + empCode, ""))) {
            ARouter.getInstance().build("/chqapp/NoticeActivity").navigation();
        } else {
            ARouter.getInstance().build("/chqapp/Home").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish no longer touch the views of a destroyed
        // activity.
        timer.cancel();
    }
}
