/*
 * Sets an activity's status bar background color and switches the bar's icons and text between
 * dark and light.
 */
package com.prisalin.hybrid.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏底色与字体颜色
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * @param bgColor    底色，如 #FFFFFF；为空或无法解析时只设置字体颜色
     * @param isDarkFont true 深色字体（浅色底），false 浅色字体
     */
    public static void setStatusUi(Activity activity, String bgColor, boolean isDarkFont) {
        // With no activity there is no window to change, so the call does nothing.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                // The color is parsed before any flag changes, so an unparsable value such as #12
                // throws here and leaves the bar untouched.
                int color = Color.parseColor(bgColor);
                // A translucent status bar ignores setStatusBarColor, and the window paints the
                // bar background only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } catch (IllegalArgumentException e) {
                // A bad color is only logged, and the font step below still runs.
                e.printStackTrace();
            }
        }
        // The light-status-bar flag exists only from API 23, so on older versions isDarkFont has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The current flags are read first and only the light-status-bar bit is toggled, so
            // other system UI flags stay as they were.
            int flags = decorView.getSystemUiVisibility();
            if (isDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
