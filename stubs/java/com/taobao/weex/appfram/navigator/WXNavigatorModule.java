// Stand-in for the Weex SDK's navigator module (com.taobao.weex.appfram.navigator.WXNavigatorModule): push/pop go to the engine's nav bar setter.
package com.taobao.weex.appfram.navigator;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXNavigatorModule extends WXModule {
    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";

    @JSMethod
    public void push(String param, JSCallback callback) {
        IActivityNavBarSetter setter = WXSDKEngine.getActivityNavBarSetter();
        boolean handled = setter != null && setter.push(param);
        if (callback != null) {
            callback.invoke(handled ? MSG_SUCCESS : MSG_FAILED);
        }
    }

    @JSMethod
    public void pop(String param, JSCallback callback) {
        IActivityNavBarSetter setter = WXSDKEngine.getActivityNavBarSetter();
        boolean handled = setter != null && setter.pop(param);
        if (callback != null) {
            callback.invoke(handled ? MSG_SUCCESS : MSG_FAILED);
        }
    }
}
