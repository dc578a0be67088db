/*
 * Lets h5 pages set the status bar color and font shade and read the status bar height. Styling
 * applies only when the module's context is an Activity.
 */
package com.prisalin.hybrid.module;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.hybrid.utils.StatusBarUtil;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

/**
 * 状态栏（注册名 statusBar）
 */
public class StatusModule extends BaseH5Module {

    /**
     * @param args {bgColor: "#FFFFFF", isDarkFont: true}
     */
    @JavascriptInterface
    public void setStatusBarStyle(Object args) {
        if (!(getContext() instanceof Activity) || args == null) {
            return;
        }
        JSONObject json;
        try {
            // Unparseable args are printed and ignored.
            json = JSON.parseObject(String.valueOf(args));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (json == null) {
            return;
        }
        final String bgColor = json.getString("bgColor");
        // A missing isDarkFont reads as false; styling runs on the activity's UI thread.
        final boolean isDarkFont = json.getBooleanValue("isDarkFont");
        final Activity activity = (Activity) getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StatusBarUtil.setStatusUi(activity, bgColor, isDarkFont);
            }
        });
    }

    /**
     * @return 状态栏高度（px）
     */
    @JavascriptInterface
    public int getStatusBarHeight(Object args) {
        if (getContext() == null) {
            return 0;
        }
        // Reads the system dimension resource status_bar_height. Returns 0 when there is no
        // context or the resource isn't found.
        int resId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getContext().getResources().getDimensionPixelSize(resId) : 0;
    }
}
