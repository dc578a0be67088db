/*
 * Lets page script set the status bar's background colour and icon shade through a JavaScript
 * bridge method. The call reads a JSON text, rejects empty or short colours, parses the colour,
 * and then posts the window changes to the host Activity's UI thread. The posting is needed
 * because bridge methods are not called on that thread, and window changes must be made there.
 */
package com.prisalin.potentialmap;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

/**
 * @Description: 修改状态栏属性
 */

public class StatusBarModule extends BaseH5Module {

    /**
     * @param StatusBarStyle {bgColor:,isDarkFont:true}
     * @Description: 设置状态栏底色和文字颜色
     */
    @JavascriptInterface
    public void setStatusBarStyle(Object StatusBarStyle) {
        // The argument's toString() must give JSON object text such as
        // {"bgColor":"#FFFFFF","isDarkFont":true}.
        JSONObject jsonObject = JSONObject.parseObject(StatusBarStyle.toString());
        final String bgColor = jsonObject.getString("bgColor");
        final boolean isDarkFont = jsonObject.getBoolean("isDarkFont");
        // A colour under five characters, for example "#FFF", is dropped here before parsing,
        // while "#FFFFFF" goes on.
        if (TextUtils.isEmpty(bgColor) || bgColor.length() < 5)
            return;
        try {
            // parseColor throws IllegalArgumentException for text it cannot read, and the catch
            // below only logs it, so the call then changes nothing.
            final int color = Color.parseColor(bgColor);
            // When the SDK context is not an Activity there is no window to change, and the call
            // returns silently.
            if (getH5SdkInstance().getContext() instanceof Activity) {
                Activity activity = (Activity) getH5SdkInstance().getContext();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = activity.getWindow();
                            // The translucent flag has to be cleared and the bar-background flag
                            // added, or setStatusBarColor shows no visible effect.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            //状态栏设置底色
                            window.setStatusBarColor(color);
                            // setSystemUiVisibility replaces the whole flag set, so choosing
                            // LAYOUT_STABLE also drops the light-status-bar flag and the icons go
                            // back to light ones.
                            View decorView = activity.getWindow().getDecorView();
                            //设置状态栏字体颜色
                            if (isDarkFont)
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            else
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
