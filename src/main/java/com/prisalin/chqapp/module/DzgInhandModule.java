/*
 * Lets the page register a host-supplied object with the default EventBus; setObject must run
 * first, because registerApi registers whatever mObject holds.
 */
package com.prisalin.chqapp.module;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import org.greenrobot.eventbus.EventBus;

public class DzgInhandModule extends BaseH5Module {

    Object mObject;

    public void setObject(Object object) {
        mObject = object;
    }


    @JavascriptInterface
    public void registerApi(Object args) {
        Log.e("JIGUANG", "注册事件");
        // Skipping an object that is already subscribed avoids EventBus's exception on a duplicate
        // register.
        if (!EventBus.getDefault().isRegistered(mObject)) {
            EventBus.getDefault().register(mObject);
        }
    }


}
