/*
 * Runs the phone-and-captcha login form inside LoginActivity. Two text watchers enable the login
 * button only when both fields hold non-blank text. The send button requests a captcha and starts
 * a 60-second resend countdown. Login posts the phone, captcha, device id and app version. A
 * successful reply with several accounts goes to an account chooser; a single account is stored as
 * the current user and bound to the stored CID before the main screen opens. Progress and results
 * appear on the host's shared loadingView, and plain text copied to the clipboard while the view
 * exists is pasted into the captcha field.
 */
package com.prisalin.login.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.DeviceIdUtil;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.login.R;
import com.prisalin.login.activity.LoginActivity;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

public class PhoneFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by casting the host in onCreateView, so this fragment works only inside LoginActivity;
     * any other host throws ClassCastException.
     */
    private LoginActivity activity;
    private boolean isPrepared;
    /**
     * Both flags start true to match empty fields. Each watcher updates its own flag and then
     * checks both, so the login button needs non-blank text in both fields.
     */
    private boolean isPhoneEmpty = true;
    private boolean isCodeEmpty = true;
    EditText etPhone, etCode;
    TextView tvSend, tvLogin, tvForget;
    LinearLayout llSubmit;
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. The label shows whole seconds by integer division:
     * 45,800 ms left shows 45s. The send button stays disabled until onFinish restores it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setText("重新获取验证码 " + millisUntilFinished / 1000 + "s");
            tvSend.setTextColor(UIUtils.getColor(R.color.login_gray_9));
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSend.setText("获取验证码");
            tvSend.setTextColor(UIUtils.getColor(R.color.login_gray_2));
            tvSend.setEnabled(true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (LoginActivity) getActivity();

        View view = inflater.inflate(R.layout.login_fragment_phone, null);
        etPhone = view.findViewById(R.id.et_phone);
        etCode = view.findViewById(R.id.et_code);
        tvSend = view.findViewById(R.id.tv_send);
        tvLogin = view.findViewById(R.id.tv_login);
        llSubmit = view.findViewById(R.id.ll_submit);
        tvForget = view.findViewById(R.id.tv_forget);

        tvSend.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        tvForget.setOnClickListener(this);

        // The manager and listener are kept in fields so onDestroyView can unregister the
        // listener; otherwise it would keep writing into etCode of a destroyed view.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager = cm;
        clipListener = () -> {
            // Only plain-text clips are used, and only the first item's text. It replaces the
            // captcha field's content, which also fires the captcha watcher.
            if(cm.hasPrimaryClip() && cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                ClipData clipData = cm.getPrimaryClip();

                if(clipData != null && clipData.getItemCount() > 0) {
                    CharSequence data = clipData.getItemAt(0).getText();
                    etCode.setText(data);
                }
            }
        };
        cm.addPrimaryClipChangedListener(clipListener);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty.
                if (!StringUtils.isEmpty(editable.toString().trim())) {
                    isPhoneEmpty = false;
                } else {
                    isPhoneEmpty = true;
                }

                if (!isPhoneEmpty && !isCodeEmpty) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString().trim())) {
                    isCodeEmpty = false;
                } else {
                    isCodeEmpty = true;
                }

                if (!isPhoneEmpty && !isCodeEmpty) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }

            }
        });

        isPrepared = true;
        lazyLoad();

        return view;
    }

    /**
     * 要实现延迟加载Fragment内容,需要在 onCreateView
     * isPrepared = true;
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisible()) {
            return;
        }
    }

    public static PhoneFragment newInstance() {
        PhoneFragment fragment = new PhoneFragment();
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Each onClickEventEnter is paired with an onClickEventEnd, which is why the early return
        // below makes its own end call.
        MethodInfo.onClickEventEnter(view, PhoneFragment.class);
        if (R.id.tv_send == view.getId()) {
            // A blank phone number stops here with a toast. Otherwise the number is sent as typed,
            // without trimming.
            if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                activity.showToastLong("请输入手机号");
                MethodInfo.onClickEventEnd();
                return;
            }

            sendcaptcha();

        } else if (R.id.tv_login == view.getId()) {
            // Login does not recheck the fields; it relies on the watchers keeping the button
            // disabled until both are filled.
            login();

        } else if (R.id.ll_submit == view.getId()) {
            // Switches the host to tab 1, the UserFragment.
            activity.setTabSelection(1);

        } else if (R.id.tv_forget == view.getId()) {
            // Opens WebViewActivity with only url and title, so that page uses its white default
            // colour.
            ARouter.getInstance().build("/login/WebViewActivity")
                    .withString("url", "http://mobilesoa.example/ydmobile/mobile/frame/com.yd.soa.mobile.frame.pwdmobilechange.flow")
                    .withString("title", "选择操作")
                    .navigation();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 发送验证码
     */
    private void sendcaptcha() {
        // Each request uses one envelope of action, version and a nested data object, posted
        // through HttpManager.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.remote.auth.sendcaptcha");
        jsonObject.put("version", "V1.0");

        JSONObject data = new JSONObject();
        data.put("phone", etPhone.getText().toString());
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                try {
                    JSONObject result = JSONObject.parseObject(responseString);
                    String msg = result.getString("msg");
                    // Only code 200 starts the countdown, and any other code shows the server's
                    // msg. A reply that fails to parse is only printed, with no message to the
                    // user.
                    if (result.getIntValue("code") == 200) {
                        timer.start();
                        activity.showToastLong("验证码已发送");

                    } else {
                        activity.showToastLong(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure shows the error text and leaves the send button enabled.
                UIUtils.showToastSafe(error);
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // When UIUtils.isFastDoubleClick(2000) returns true, this click is dropped before the
        // loading view appears or any request is sent.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }

        activity.loadingView.showLoading();
        activity.loadingView.setText("正在登录");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.remote.auth.login");
        jsonObject.put("version", "V1.0");

        JSONObject data = new JSONObject();
        data.put("phone", etPhone.getText().toString());
        data.put("captcha", etCode.getText().toString());
        // deviceId and appVersion come from the device and the installed app, not from the form.
        data.put("deviceId", DeviceIdUtil.getDeviceId(getContext()));
        data.put("appVersion", UIUtils.getVersion());
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                try {
                    JSONObject result = JSONObject.parseObject(responseString);
                    String msg = result.getString("msg");
                    //成功
                    if (result.getIntValue("code") == 200) {
                        // data is read as a JSON array of User, and its size picks the branch. For
                        // example, two entries open the chooser, one logs in directly, and zero
                        // entries or a null parse fail.
                        String dataString = result.getString("data");
                        List<User> users = JSONObject.parseArray(dataString, User.class);
                        if (users != null && users.size() > 1) {
                            //多账号登录
                            activity.loadingView.dismiss();
                            // The chooser gets the raw data string rather than the parsed list,
                            // and this fragment does nothing further.
                            ARouter.getInstance().build("/login/ChooseAccountActivity")
                                    .withString("data", dataString)
                                    .navigation();

                        } else if (users != null && users.size() == 1) {
                            //单账号登录
                            //登录成功 保存用户数据，记录当前登录用户
                            User user = users.get(0);
                            // The user is stored before bindCid runs, so the login stands even if
                            // binding fails.
                            SPController.getInstance().setCurrentUser(user);

                            //绑定cid，记录用户与cid的关系
                            bindCid(user);

                        } else {
                            // Every failure path shows the fail state and dismisses it after 1,000
                            // ms. This path, the non-200 path and the parse-error path also clear
                            // the captcha, which disables login until a new one is entered.
                            etCode.setText("");
                            activity.loadingView.showFail();
                            activity.loadingView.setText("登录失败");
                            activity.loadingView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.loadingView.dismiss();
                                }
                            }, 1000);

                        }


                    } else {
                        // A non-200 code also toasts the server's msg.
                        UIUtils.showToastSafe(msg);
                        etCode.setText("");
                        activity.loadingView.showFail();
                        activity.loadingView.setText("登录失败");
                        activity.loadingView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.loadingView.dismiss();
                            }
                        }, 1000);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    etCode.setText("");
                    activity.loadingView.showFail();
                    activity.loadingView.setText("登录失败");
                    activity.loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.loadingView.dismiss();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure keeps the typed captcha and shows nothing beyond the fail
                // state.
                activity.loadingView.showFail();
                activity.loadingView.setText("登录失败");
                activity.loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingView.dismiss();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 绑定cid
     */
    private void bindCid(User user) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.app.bindcid");
        jsonObject.put("version", "V1.0");

        JSONObject data = new JSONObject();
        // userId carries the user's empCode. cid is the value stored under CID, or an empty string
        // if none was stored.
        data.put("userId", user.getEmpCode());
        data.put("cid", SPController.getInstance().getValue("CID", ""));
        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String responseString) {
                // The reply body is not checked: success and failure both show the success state,
                // then after 1,000 ms dismiss it, call UIUtils.finishAll and open the main
                // launcher route.
                activity.loadingView.showSuccess();
                activity.loadingView.setText("登录成功");
                activity.loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingView.dismiss();
                        UIUtils.finishAll();
                        ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(String error) {
                activity.loadingView.showSuccess();
                activity.loadingView.setText("登录成功");
                activity.loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingView.dismiss();
                        UIUtils.finishAll();
                        ARouter.getInstance().build("/biz_launcher/MainActivity").navigation();
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the clipboard listener added in onCreateView and drops both references.
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        clipListener = null;
        clipboardManager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep updating tvSend after the
        // fragment is destroyed.
        timer.cancel();
    }
}
