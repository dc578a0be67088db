// Stand-in for the Weex SDK's navigator module (com.taobao.weex.appfram.navigator.WXNavigatorModule): push/pop, the nav bar title and its left/right/more items go to the engine's nav bar setter.
package com.taobao.weex.appfram.navigator;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.function.BiPredicate;

public class WXNavigatorModule extends WXModule {
    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";

    @JSMethod
    public void push(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::push, param, callback);
    }

    @JSMethod
    public void pop(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::pop, param, callback);
    }

    @JSMethod
    public void setNavBarRightItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::setNavBarRightItem, param, callback);
    }

    @JSMethod
    public void clearNavBarRightItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::clearNavBarRightItem, param, callback);
    }

    @JSMethod
    public void setNavBarLeftItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::setNavBarLeftItem, param, callback);
    }

    @JSMethod
    public void clearNavBarLeftItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::clearNavBarLeftItem, param, callback);
    }

    @JSMethod
    public void setNavBarMoreItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::setNavBarMoreItem, param, callback);
    }

    @JSMethod
    public void clearNavBarMoreItem(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::clearNavBarMoreItem, param, callback);
    }

    @JSMethod
    public void setNavBarTitle(String param, JSCallback callback) {
        toSetter(IActivityNavBarSetter::setNavBarTitle, param, callback);
    }

    /**
     * Only the engine's setter is asked, and a missing setter or a false answer just reports
     * MSG_FAILED, whereas the Weex SDK's push falls back to opening the page's URL through an
     * intent and its pop finishes the current activity.
     */
    private static void toSetter(BiPredicate<IActivityNavBarSetter, String> call, String param, JSCallback callback) {
        IActivityNavBarSetter setter = WXSDKEngine.getActivityNavBarSetter();
        boolean handled = setter != null && call.test(setter, param);
        if (callback != null) {
            callback.invoke(handled ? MSG_SUCCESS : MSG_FAILED);
        }
    }
}
