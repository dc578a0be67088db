/*
 * Sets up and drives a phone-number one-key login. oneKeyLogin and initSdk both go through the
 * YYOneKey singleton and fall back to LoginActivity on failure or when another login way is
 * chosen. initSdk hands back a PhoneNumberAuthHelper, which helperConfig then fills with click
 * handling, a custom layout and UI styling. helperConfig calls updateScreenSize before building
 * the layout, so mScreenWidthDp and mScreenHeightDp match the orientation it picked. The host
 * Activity is passed into each method, and some click codes finish it when the auth page closes.
 */
package com.prisalin.chqapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.ydtbox.ydtb.util.YdTbUtils;
import com.prisalin.yyonekey.core.YYLoginData;
import com.prisalin.yyonekey.core.YYOneKey;
import com.prisalin.yyonekey.event.YYCallback;
import com.prisalin.yyonekey.event.YYLoginCallback;
import com.prisalin.yyonekey.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLogin {
    /**
     * Screen size in dp as seen in the requested orientation, written by updateScreenSize; both
     * stay 0 until it runs, and keep their old values when the rotation matches none of its cases.
     */
    public int mScreenHeightDp;
    public int mScreenWidthDp;
    private int retryCount = 0;


    /**
     * 一键登录，失败时提示并跳转到登录页
     *
     * @param mContext  上下文
     */
    public void oneKeyLogin(Activity mContext, boolean isPrivacy) {
        // On failure the message is shown as a toast and LoginActivity is started from mContext;
        // the success callback is empty, so success handling is left to YYOneKey.
        YYOneKey.getInstance().yyLogin(mContext, new YYLoginCallback() {
            @Override
            public void onSuccess(YYLoginData t) {

            }

            @Override
            public void onFail(int code, String msg) {
                UIUtils.showToastSafe(msg);
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Returns the helper built by YYOneKey.initView. Success and failure are passed through to the
     * caller's callback, and failures are also logged. Choosing another login way opens
     * LoginActivity without notifying the callback.
     */
    public PhoneNumberAuthHelper initSdk(final Activity mContext, boolean isPrivacy, final YYCallback callback) {
        // 初始化 SDK
        return YYOneKey.getInstance().initView(new YYLoginCallback() {
            @Override
            public void onSuccess(YYLoginData t) {
                callback.onSuccess(t);
            }

            @Override
            public void onFail(int code, String msg) {
                KLog.i("zjj", "code=" + code + ", msg=" + msg);
                callback.onFail(code, msg);

            }

            @Override
            public void onOtherWayClick() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }, mContext);

    }


    public void helperConfig(PhoneNumberAuthHelper helper, Activity mContext) {
        // 设置授权页点击事件回调
        helper.setUIClickListener((code, context, jsonObj) -> {
            // An empty payload gives null and an unparsable one gives an empty JSONObject, so the
            // opt calls below then return false or an empty string; for example a payload of
            // {"isChecked":true} under code 700002 shows no toast.
            JSONObject json;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    json = new JSONObject(jsonObj);
                } else {
                    // 某些事件回调的jsonObj为NUll
                    json = null;
                }
            } catch (JSONException e) {
                json = new JSONObject();
            }
            // Codes 700000, 700010 and 700011 close the auth page and also finish the host
            // Activity; 700002 warns only when the box is unchecked; 700001, 700003 and 700004
            // only log; any unlisted code is ignored.
            switch (code) {
                case "700000":
                    Log.e("TAG", "\u70b9\u51fb\u4e86\u6388\u6743\u9875\u9ed8\u8ba4\u8fd4\u56de\u6309\u94ae");
                    helper.quitLoginPage();
                    mContext.finish();
                    break;
                case "700001":
                    Log.e("TAG", "\u70b9\u51fb\u4e86\u6388\u6743\u9875\u9ed8\u8ba4\u5207\u6362\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f");
                    break;
                case "700002":
                    if (!json.optBoolean("isChecked")) {
                        Toast.makeText(context, "\u540c\u610f\u670d\u52a1\u6761\u6b3e\u624d\u53ef\u4ee5\u767b\u5f55", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "700003":
                    Log.e("TAG", "checkbox\u72b6\u6001\u53d8\u4e3a" + json.optBoolean("isChecked"));
                    break;
                case "700004":
                    Log.e("TAG", "\u70b9\u51fb\u534f\u8bae" + "\uff0cname: " + json.optString("name") + ", url: " + json.optString("url"));
                    break;
                case "700010":
                    Log.e("TAG", "\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u5de6\u4e0a\u89d2\u8fd4\u56de\u6309\u94ae\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
                    //可以选择调用quitLoginPage结束页面
                    helper.quitLoginPage();
                    mContext.finish();
                    break;
                case "700011":
                    Log.e("TAG", "\u7528\u6237\u8c03\u7528userControlAuthPageCancel\u540e\u4f7f\u7528\u7269\u7406\u8fd4\u56de\u952e\u8fd4\u56de\u4ea4\u7531sdk\u63a5\u5165\u65b9\u63a7\u5236");
                    //可以选择调用quitLoginPage结束页面
                    helper.quitLoginPage();
                    mContext.finish();
                    break;
            }
        });

        // 移除之前设置的自定义布局
        helper.removeAuthRegisterXmlConfig();
        // Because every custom layout and privacy bar is cleared before new ones are added,
        // calling helperConfig again on the same helper leaves one set of views rather than adding
        // a second.
        helper.removeAuthRegisterViewConfig();
        // 移除之前设置的自定义协议栏
        helper.removePrivacyAuthRegisterViewConfig();
        helper.removePrivacyRegisterXmlConfig();
        // 设置授权页activity回调，以获取回调结果
        helper.setActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.i("TAG", "requestcode=" + requestCode + ";resultcode=" + resultCode + ";data=" + data);
                // Only requestCode 1002 together with resultCode 1 closes the auth page; any other
                // result is just logged.
                if (requestCode == 1002 && resultCode == 1) {
                    helper.quitLoginPage();
                }
            }
        });


        int orientation;
        // API 26 gets SCREEN_ORIENTATION_BEHIND, which updateScreenSize swaps for the host
        // Activity's requested orientation; every other level locks to sensor portrait. The same
        // value is passed to setScreenOrientation at the end.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // Runs before the layout and UI config are built so the dp fields already reflect the
        // chosen orientation.
        updateScreenSize(orientation, mContext);
        helper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.login_oauth_root_view2, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Each click handler here wraps its work in MethodInfo enter and end calls
                        // and then reports the click to SensorsDataAutoTrackHelper. This top-left
                        // view only closes the auth page; unlike code 700000, the host Activity
                        // stays open.
                        view.findViewById(R.id.iv_left).setOnClickListener(v -> {
                            MethodInfo.onClickEventEnter(v, OneKeyLogin.class);
                            helper.quitLoginPage();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        TextView cmcc_ouath_state_text = view.findViewById(R.id.cmcc_ouath_state_text);
                        String operatorType = helper.getCurrentCarrierName();
                        // The carrier name picks the attribution text; a name matching none of the
                        // three cases leaves the text from the layout in place.
                        switch (operatorType) {
                            case "CMCC":
                                cmcc_ouath_state_text.setText("\u4e2d\u56fd\u79fb\u52a8\u63d0\u4f9b\u8ba4\u8bc1\u670d\u52a1");
                                break;
                            case "CUCC":
                                cmcc_ouath_state_text.setText("\u4e2d\u56fd\u8054\u901a\u63d0\u4f9b\u8ba4\u8bc1\u670d\u52a1");
                                break;
                            case "CTCC":
                                cmcc_ouath_state_text.setText("\u4e2d\u56fd\u7535\u4fe1\u63d0\u4f9b\u8ba4\u8bc1\u670d\u52a1");
                                break;
                        }
                        // Opens the web view route with a fixed url and title; tv2 below does the
                        // same with its own url and title.
                        view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OneKeyLogin.class);
                                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                        .withString("url", "http://www.courier.example/rule_info/common/index.html?id=9794")
                                        .withString("title", "\u9690\u79c1\u653f\u7b56")
                                        .navigation();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        view.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OneKeyLogin.class);
                                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                        .withString("url", "http://www.courier.example/rule_info/common/index.html?id=9795")
                                        .withString("title", "\u5feb\u9012\u670d\u52a1\u534f\u8bae")
                                        .navigation();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // Closes the auth page only, leaving the host Activity on screen.
                        view.findViewById(R.id.ll_dxdl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OneKeyLogin.class);
                                helper.quitLoginPage();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        view.findViewById(R.id.ll_mhdl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OneKeyLogin.class);
                                helper.quitLoginPage();
                                // authLogin is called after the auth page is already closed; its
                                // exceptions are printed and swallowed so the click tracking calls
                                // after it still run.
                                try {
                                    YdTbUtils.authLogin(mContext);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .build());

        // The privacy box starts unchecked, the state the 700002 branch warns about. Button width
        // is the screen width in dp minus 50, matching the 25 dp margin set on each side: a 360 dp
        // wide screen gives a 310 dp button.
        helper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyState(false) // 默认checkbox是否选中
                .setPrivacyBefore("\u767b\u9646\u53ca\u540c\u610f")  // 设置隐私条款文字前默认文字
                .setPrivacyEnd("\u5e76\u4f7f\u7528\u672c\u673a\u53f7\u7801\u767b\u9646")  // 设置隐私条款后方文字
                .setAppPrivacyColor(0xFF999999, 0xFF1678FF)  // 设置协议一颜色和协议二的颜色
                .setVendorPrivacyPrefix("\u300a")  // 设置协议名称的前后缀
                .setVendorPrivacySuffix("\u300b")
                .setPrivacyOffsetY_B(35)  //设置协议栏位置相对屏幕底部偏移
                .setPrivacyTextSize(12)
                .setSwitchAccHidden(true)   //隐藏其他方式登陆
                .setLightColor(true)  //状态栏颜色
                .setStatusBarColor(0xFFFFFFFF) //状态栏颜色
                .setNavHidden(true) //隐藏标题
                .setLogoHidden(true) //隐藏logo
                .setSloganHidden(true) //隐藏slogan
                .setWebHiddeProgress(true)  //隐藏协议加载进度条
                .setLogBtnToastHidden(true)  // 隐藏默认toast
                .setProtocolNameTypeface(Typeface.SANS_SERIF)  //设置授权协议差异化样式
                .setBottomNavColor(0X00000000)
                .setNumberColor(mContext.getResources().getColor(R.color.common_gray_2)) // 设置手机号字体颜色
                .setNumberSizeDp(27) //设置手机号字体大小
                .setNumberFieldOffsetX(0)  //设置手机号相对布局的距离
                .setNumFieldOffsetY(160) // 设置手机号与logo位置相对偏移
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.biz_launcher_shape_yellow_solid))  //设置登录按钮背景
                .setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55")   //设置按钮文字
                .setLogBtnWidth(UIUtils.px2dip(UIUtils.getScreenWidth()) - 50) //设置按钮宽度
                .setLogBtnHeight(50) //设置按钮高度
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.common_white))  //设置按钮文字颜色
                .setLogBtnOffsetY(300) //设置按钮位置相对屏幕底部Y偏移
                .setLogBtnMarginLeftAndRight(25)   // 设置登陆按钮左右边距
                .setScreenOrientation(orientation)  //设置支持横竖屏
                .setWebNavTextSizeDp(20)
                .create());
    }


    /**
     * Converts the phone's pixel height and width to dp, then decides from the requested
     * orientation whether the two should be swapped.
     */
    public void updateScreenSize(int activityInfoOrientation, Activity mContext) {

        int screenHeightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();
        int rotation = defaultDisplay.getRotation();
        // 3 is SCREEN_ORIENTATION_BEHIND; it is replaced by the Activity's requested orientation
        // so the checks below see a concrete value.
        if (activityInfoOrientation == 3) {
            activityInfoOrientation = mContext.getRequestedOrientation();
        }

        // A landscape or portrait orientation overrides the display's current rotation; any other
        // value, such as unspecified, keeps the display rotation.
        if (activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || activityInfoOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }

        // Example: if the conversions give 360 wide and 780 high, portrait stores width 360 and
        // height 780, while landscape stores width 780 and height 360.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;
            // An unexpected rotation value leaves both fields at their previous values.
            default:
                break;
        }
    }
}
