/*
 * Clears the window's FLAG_SECURE so the activity's screen can be captured, either always or only
 * when a URL contains one of two finance page paths.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * desc: 屏幕截屏工具类
 */
public class ScreenCaptureUtil {

    public static void enableUrlCapture(Activity activity,String url){
        if(url.contains("finance.html#/barcode") || url.contains("finance.html#/billsMerge")){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void enableCapture(Activity activity){
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


}
