/*
 * Singleton that runs a one-key phone-number login. It first gets a token through OneKeyLogin,
 * then configures and opens the auth page through PhoneNumberAuthHelper, and passes the combined
 * YYLoginData to a YYLoginCallback. Calls must come in order: init stores the app id and secret in
 * GlobeConstant, initView builds the helper and the UI config, and yyLogin then runs the flow. The
 * token listener built in sdkInit writes into the yyLoginData that yyLogin creates, so it relies
 * on yyLogin having run. Most failures reach onFail with code -6.
 */
package com.prisalin.yyonekey.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.prisalin.yyonekey.config.BaseUIConfig;
import com.prisalin.yyonekey.constants.GlobeConstant;
import com.prisalin.yyonekey.event.YYLoginCallback;
import com.prisalin.yyonekey.utils.StringUtils;

public class YYOneKey {

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private volatile static YYOneKey INSTANCE;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    private TokenResultListener mTokenResultListener;

    private BaseUIConfig mUIConfig;

    private YYLoginData yyLoginData;

    /**
     * Stays empty until init is called.
     */
    private String mCurrentEnv = "";

    private OneKeyLogin mOneKeyLogin;

    /**
     * Set by initView; the flows below use the callback passed to each method instead.
     */
    private YYLoginCallback callback;

    private YYOneKey() {
        mOneKeyLogin = new OneKeyLogin();
    }

    public static YYOneKey getInstance() {
        if (INSTANCE == null) {
            synchronized (YYOneKey.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YYOneKey();
                }
            }
        }
        return INSTANCE;
    }

    public YYOneKey init(Context context, String appId, String appSecret, String env) {
        // Stored in static fields, so the values are shared process-wide and each later call
        // overwrites them; returns this for chaining.
        GlobeConstant.YY_APP_ID = appId;
        GlobeConstant.YY_ACCESS_SECRET = appSecret;
        mCurrentEnv = env;
        return this;
    }

    /**
     * 初始化
     *
     * @param callback
     * @param activity
     * @return
     */
    public PhoneNumberAuthHelper initView(YYLoginCallback callback, Activity activity) {
        this.callback = callback;
        // Uses the secret stored by init, so init must run first.
        PhoneNumberAuthHelper helper = sdkInit(GlobeConstant.YY_ACCESS_SECRET, callback, activity);
        mUIConfig = BaseUIConfig.init(0, activity, helper);
        return helper;
    }

    public String getCurrentEnv() {
        return mCurrentEnv;
    }

    public void yyLogin(final Activity activity, final YYLoginCallback callback) {
        // Both id and secret must be non-empty; otherwise onFail(-6) fires at once and OneKeyLogin
        // is never called.
        if (!StringUtils.isEmpty(GlobeConstant.YY_APP_ID) && !StringUtils.isEmpty(GlobeConstant.YY_ACCESS_SECRET)) {
            mOneKeyLogin.getYYToken(activity, GlobeConstant.YY_APP_ID, GlobeConstant.YY_ACCESS_SECRET, new YYLoginCallback() {
                @Override
                public void onYYTokenSuccess(String yyToken, String tpType) {
                    // A fresh YYLoginData replaces the field on each success, and the sdkInit
                    // listener fills that same object.
                    yyLoginData = new YYLoginData();
                    yyLoginData.yyToken = yyToken;
                    yyLoginData.tpType = tpType;
                    //获取到token之后 拉取授权登录页
                    oneKeyLogin(activity, yyLoginData, callback);
                }

                @Override
                public void onSuccess(YYLoginData yyLoginData) {
                }

                @Override
                public void onFail(int code, String errorMessage) {
                    // The failure code is passed through unchanged and only the message gets a
                    // prefix.
                    callback.onFail(code, "昱耀：" + errorMessage);
                }
            });
        } else {
            callback.onFail(-6, "昱耀初始化信息为空");
        }
    }

    /**
     * sdk初始化
     *
     * @param accessSecret
     * @param activity
     */
    public PhoneNumberAuthHelper sdkInit(String accessSecret, final YYLoginCallback callback, Activity activity) {
        // Captures the callback given to initView, not the one passed to yyLogin.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // This code is only logged.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("YX_APP", "唤起授权页成功：" + ret);
                    }
                    // Fills opToken and carrier, reports success, then closes the loading view and
                    // page and detaches the listener so no further results arrive.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("YX_APP", "获取token成功");
                        yyLoginData.opToken = tokenRet.getToken();
                        yyLoginData.carrier = mPhoneNumberAuthHelper.getCurrentCarrierName();
                        callback.onSuccess(yyLoginData);
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the callback is not told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e("YX_APP", "获取token失败：" + ret);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    callback.onFail(-6, "token校验失败" + tokenRet.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page closes and the listener detaches whether or not parsing succeeded.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // The application context is used, not the activity.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(accessSecret);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        return mPhoneNumberAuthHelper;
    }


    /**
     * 提前预取号 可以加速授权页的拉起速度
     *
     * @param time
     */
    private void accelerateLoginPage(int time) {
        // Outcome is only logged; nothing waits on it.
        mPhoneNumberAuthHelper.accelerateLoginPage(time, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("YX_APP", "预取号成功" + ": " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                Log.e("YX_APP", "预取号失败：" + ", " + errorMsg);
            }
        });
    }


    /**
     * 授权登录
     *
     * @param ydLoginData
     * @param callback
     */
    private void oneKeyLogin(Context context, YYLoginData ydLoginData, YYLoginCallback callback) {
        // mUIConfig comes from initView, which must run before this.
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        //授权页面隐藏导航栏
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar();
        //扩大授权页协议勾选框的点击范围
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        // Timeout is 10000 ms, used for both the pre-fetch and the auth page.
        getLoginToken(10000, context, ydLoginData, callback);
    }


    /**
     * 预取号后拉起授权页获取登录token
     *
     * @param timeout 超时时间 单位毫秒
     */
    public void getLoginToken(int timeout, Context context, final YYLoginData ydLoginData, final YYLoginCallback callback) {
        // The auth page is requested only after the pre-fetch succeeds. If the pre-fetch fails,
        // the page is closed and callback receives onFail.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                Log.e("YX_APP", "获取token成功：" + ret);
                // Opens the auth page; its token result arrives through the listener set up in
                // sdkInit.
                mPhoneNumberAuthHelper.getLoginToken(context, timeout);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("YX_APP", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("YX_APP", "获取token成功");
                        ydLoginData.opToken = tokenRet.getToken();
                        callback.onSuccess(ydLoginData);
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                Log.e("YX_APP", "获取token失败：" + vendor);
                try {
                    // Parse result is discarded; only a failure is printed.
                    TokenRet.fromJson(vendor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onFail(-6, "预取号失败：" + errorMsg);
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        });
    }

}
