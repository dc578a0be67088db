/*
 * Holds the authorization-page style type together with the host activity and auth helper, and
 * applies the single style rule the code has before the page is shown. init is a plain factory for
 * the constructor, and subclasses can reuse the protected fields.
 */
package com.prisalin.yyonekey.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 授权页样式。type 0：全屏竖屏，页面元素由宿主应用（setAuthUIConfig / addAuthRegisterXmlConfig）配置。
 */
public class BaseUIConfig {
    protected final Activity mActivity;
    protected final PhoneNumberAuthHelper mAuthHelper;
    private final int mType;

    protected BaseUIConfig(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        mType = type;
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(type, activity, authHelper);
    }

    /** 拉起授权页前调用：全屏竖屏时锁定宿主页面为竖屏（Android 8.0 不允许透明页面固定方向）。 */
    public void configAuthPage() {
        // Only type 0 locks the orientation. On API 26 the request is skipped, so the host keeps
        // whatever orientation it already had.
        if (mType == 0 && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
