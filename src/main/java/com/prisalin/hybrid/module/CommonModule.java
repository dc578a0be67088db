/*
 * Exposes app and device info and a toast to h5 pages. Both methods read the module's context and
 * return nothing useful without it.
 */
package com.prisalin.hybrid.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

/**
 * h5 通用能力（注册名 common）
 */
public class CommonModule extends BaseH5Module {

    /**
     * @return {packageName, versionName, versionCode, osVersion, model}
     */
    @JavascriptInterface
    public String getAppInfo(Object args) {
        Context context = getContext();
        JSONObject info = new JSONObject();
        // Without a context the page gets an empty JSON object "{}".
        if (context == null) {
            return info.toJSONString();
        }
        info.put("packageName", context.getPackageName());
        try {
            // If the package lookup fails, versionName and versionCode are left out, but the other
            // keys are still returned.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("versionName", packageInfo.versionName);
            info.put("versionCode", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        return info.toJSONString();
    }

    /**
     * @param args 文本，或 {msg: ..}
     */
    @JavascriptInterface
    public void showToast(Object args) {
        final Context context = getContext();
        if (context == null || args == null) {
            return;
        }
        // Args are first tried as JSON: {"msg":"hi"} shows hi, while text that fails to parse is
        // shown as is. A JSON object without msg leaves text null, and nothing is shown.
        String text = String.valueOf(args);
        try {
            JSONObject json = JSON.parseObject(text);
            if (json != null) {
                text = json.getString("msg");
            }
        } catch (Exception ignore) {
            // 普通文本
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final String msg = text;
        // Posted to the main looper so the toast appears on the UI thread whatever thread called
        // the bridge. The toast uses the application context.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
