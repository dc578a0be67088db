/*
 * Account-and-password login screen hosted inside LoginActivity. Two text watchers keep the login
 * button enabled only while both fields hold non-blank text, and the click handler checks this
 * again before calling login. login posts the credentials with a device id and app version, shows
 * progress on the activity's shared loadingView, and branches on how many users the server
 * returns. Several users go to an account chooser; exactly one is stored as the current user and
 * passed to bindCid. bindCid posts that user's code with the stored CID and, whether that call
 * succeeds or fails, shows success, then after one second finishes all activities and opens the
 * main activity.
 */
package com.prisalin.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.DeviceIdUtil;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.login.R;
import com.prisalin.login.activity.LoginActivity;
import com.prisalin.login.route.Login_RouterPath;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 账号登陆
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by casting getActivity() in onCreateView, so the host must be a LoginActivity or the
     * cast throws ClassCastException.
     */
    private LoginActivity activity;
    private boolean isPrepared;
    /**
     * Both flags start true, so the login button counts as disabled until each watcher has seen
     * non-blank text.
     */
    private boolean isIdEmpty = true;
    private boolean isPwEmpty = true;
    EditText etUserId;//工号
    EditText etPassword;//密码
    CheckBox cb;//是否可见
    TextView tvLogin;//登录
    LinearLayout llSubmit;
    TextView tvForget;//忘记密码？

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (LoginActivity) getActivity();
        // Inflated with a null parent, so the root layout params in the XML are not resolved
        // against a container; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.login_fragment_user, null);
        etUserId = (EditText) view.findViewById(R.id.et_userId);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        cb = (CheckBox) view.findViewById(R.id.cb);
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        llSubmit = (LinearLayout) view.findViewById(R.id.ll_submit);
        tvForget = (TextView) view.findViewById(R.id.tv_forget);

        tvLogin.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both variations keep TYPE_CLASS_TEXT, and each branch puts the caret after the
                // last character, for example at 6 for a six-character password.
                if (isChecked) {
                    //如果选中，显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //设置setSelection
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    //否则隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //设置setSelection
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
            }
        });
        etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed first, so input of only spaces counts as empty and keeps the
                // button disabled.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    isIdEmpty = false;
                } else {
                    isIdEmpty = true;
                }
                // Reads the password watcher's flag too; both watchers run the same check, so the
                // field edited last decides the enabled state.
                if (!isIdEmpty && !isPwEmpty) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    isPwEmpty = false;
                } else {
                    isPwEmpty = true;
                }
                if (!isIdEmpty && !isPwEmpty) {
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

    private void lazyLoad() {
        if (!isPrepared || !isVisible()) {
            return;
        }
    }

    public static UserFragment newInstance() {
        UserFragment userFragment = new UserFragment();
        return userFragment;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, UserFragment.class);
        // Dispatches on view id for the three views registered with this listener.
        if (R.id.tv_login == v.getId()) {
            // Blank fields are checked again here and shown as a toast, even though the watchers
            // normally keep the button disabled.
            if (StringUtils.isEmpty(etUserId.getText().toString().trim())) {
                activity.showToastLong("请输入工号");
            } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                activity.showToastLong("请输入密码");
            } else {
                // The keyboard is hidden before the network request starts.
                KeyBoardUtils.hideKeyboard(tvLogin);
                login();
            }
        } else if (R.id.ll_submit == v.getId()) {
            // Switches the host activity to tab index 0.
            activity.setTabSelection(0);
        } else if (R.id.tv_forget == v.getId()) {
            // Opens the in-app web view route with a fixed page address and title; no user input
            // is passed along.
            ARouter.getInstance()
                    .build(Login_RouterPath.LOGIN_WEBVIEW_ACTIVITY)
                    .withString("url", "http://mobilesoa.example/ydmobile/mobile/frame/com.yd.soa.mobile.frame.pwdmobilechange.flow")
                    .withString("title", "选择操作")
                    .navigation();
        }
        // Pairs with the enter call above; none of the branches returns early, so every click
        // reaches it.
        MethodInfo.onClickEventEnd();
    }

    /**
     * 用户登录
     */
    private void login() {
        // When UIUtils.isFastDoubleClick(2000) reports true, the method returns before touching
        // the loading view or sending a request.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        activity.loadingView.showLoading();
        activity.loadingView.setText("正在登录");
        // Request envelope: action and version sit at the top level, and the payload goes under
        // "data".
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.remote.auth.login");
        params.put("version", "V1.0");

        JSONObject data = new JSONObject();
        // The user id and password are sent exactly as typed, untrimmed, although the emptiness
        // checks used trimmed text.
        data.put("userId", etUserId.getText().toString());
        data.put("passWord", etPassword.getText().toString());
        data.put("deviceId", DeviceIdUtil.getDeviceId(getContext()));
        data.put("appVersion", UIUtils.getVersion());
        params.put("data", data);

        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // msg is read before the code check so that both the success and the error
                    // branches can show it.
                    String msg = jsonObject.getString("msg");
                    if (jsonObject.getIntValue("code") == 200) {
                        String dataJson = jsonObject.getString("data");
                        // The data field is parsed as a list of User, and its size picks the path:
                        // more than one, exactly one, or none.
                        List<User> list = JSONObject.parseArray(dataJson, User.class);
                        // With several matches the loading view is dismissed and the raw data JSON
                        // string is forwarded to the chooser, not the parsed list.
                        if (list != null && list.size() > 1) {
                            activity.loadingView.dismiss();
                            //多个用户，跳转选择账号页面
                            ARouter.getInstance()
                                    .build(Login_RouterPath.LOGIN_CHOOSE_ACCOUNT_ACTIVITY)
                                    .withString("data", dataJson)
                                    .navigation();
                        } else if (list != null && list.size() == 1) {
                            //一个用户，直接去绑定CID，之后进入主页
                            User user = list.get(0);
                            // The user is stored before bindCid runs; the loading view stays in
                            // its progress state because bindCid ends it.
                            SPController.getInstance().setCurrentUser(user);
                            bindCid(user);
                        } else {
                            // A null or empty list under code 200 hides the loading view and shows
                            // the server message.
                            activity.loadingView.dismiss();
                            activity.showToastLong(msg);
                        }
                    } else {
                        // Any code other than 200 shows the message, then the fail state for 1000
                        // ms before dismissing.
                        activity.showToastLong(msg);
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
                    // Parse errors such as a non-JSON result land here and show the fail state
                    // without any toast.
                    e.printStackTrace();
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
            public void onFailure(String message) {
                // On network failure the message is ignored; only the fail state shows, for one
                // second.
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

    private void bindCid(User user) {
        // Same envelope as the login request, with the user's emp code as userId.
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.app.bindcid");
        params.put("version", "V1.0");

        JSONObject data = new JSONObject();
        data.put("userId", user.getEmpCode());
        // The CID comes from shared preferences, with an empty string if none is stored.
        data.put("cid", SPController.getInstance().getValue("CID", ""));
        params.put("data", data);

        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                //登录成功后跳转主页
                activity.loadingView.showSuccess();
                activity.loadingView.setText("登录成功");
                activity.loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingView.dismiss();
                        // All activities are finished before navigating, so the login screens do
                        // not stay on the back stack; the main route is given as a literal path.
                        UIUtils.finishAll();
                        ARouter.getInstance()
                                .build("/biz_launcher/MainActivity")
                                .navigation();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(String message) {
                //绑定CID失败
                //登录成功后跳转主页
                activity.loadingView.showSuccess();
                activity.loadingView.setText("登录成功");
                activity.loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.loadingView.dismiss();
                        UIUtils.finishAll();
                        ARouter.getInstance()
                                .build("/biz_launcher/MainActivity")
                                .navigation();
                    }
                }, 1000);
            }
        });
    }
}
