/*
 * Handles page navigation for Weex pages. push routes a named native page action through
 * YdRouterManager, unless a registered AbstractNavigatorDispatcher takes it; otherwise it routes a
 * JS page. pop returns through the same router. push keeps the page's callback in a field so that
 * onActivityResult can later deliver the NativeInfo extra of a returning page to it. The module
 * also sets the navigation bar colour of the hosting Activity and can finish that Activity.
 */
package com.prisalin.ydweex.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.appfram.navigator.WXNavigatorModule;
import com.taobao.weex.bridge.JSCallback;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.base.AbstractNavigatorDispatcher;
import com.prisalin.ydweex.utils.WeexUtils;

public class YdNavigatorWxModule extends WXNavigatorModule {

    /**
     * onActivityResult checks for exactly this pair of codes: push passes the request code to the
     * router, and pop passes the result code.
     */
    public static final int REQUEST_CODE_ACTIVITY = 100;
    public static final int RESULT_CODE_ACTIVITY = 1;
    /**
     * Holds the callback of the most recent push. A later push replaces it, so only that caller
     * receives the next matching activity result.
     */
    private JSCallback callback;

    private static final String TAG = "EmasNavigatorModule";
    /**
     * Key names read from the JSON config passed to push.
     */
    private String typeType = "type";
    private String typeParams = "params";
    private String typePageAction = "pageAction";
    private String typeJs = "js";

    @JSMethod
    @Override
    public void push(String config, JSCallback callback) {
        Activity activity = null;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            activity = (Activity) mWXSDKInstance.getContext();
        }

        if (activity == null) {
            sendMeg2Weex(callback, -1, "环境异常");
            return;
        }

        // The callback is stored before parsing, so it is kept even when the config later fails to
        // parse.
        this.callback = callback;
        try {
            JsonParser parser = new JsonParser();
            JsonObject json = parser.parse(config).getAsJsonObject();
            String params = null;
            if (json.has(typeParams)) {
                // toString yields the value's JSON text. An object such as {"id":1} arrives as
                // that text, and a string value keeps its surrounding quotes.
                params = json.get(typeParams).toString();
            }
            // pageAction takes precedence. When it is present, the js and type keys are never
            // read, because this branch always returns.
            if (json.has(typePageAction)) {
                String pageAction = json.get(typePageAction).getAsString();
                AbstractNavigatorDispatcher dispatcher = YdWxSdkManager.getInstance().getNavigatorDispatcher();
                boolean isIntercept = false;
                if(dispatcher != null && !TextUtils.isEmpty(pageAction)) {
                    // The dispatcher is asked only for a non-empty action. Returning true means it
                    // handled the navigation, and the router push is skipped.
                    isIntercept = dispatcher.pushDispatcher(pageAction, params, activity);
                }
                if (!isIntercept) {
                    YdRouterManager.getInstance().push(activity, pageAction, params, REQUEST_CODE_ACTIVITY);
                }
                return;
            }
            // A JS page needs both the js and type keys. A config with neither pageAction nor both
            // of these does nothing and sends no reply.
            if (json.has(typeJs) && json.has(typeType)) {
                String url = json.get(typeJs).getAsString();
                String type = json.get(typeType).getAsString();
                YdRouterManager.getInstance().pushJs(activity, type, url, params, REQUEST_CODE_ACTIVITY);
            }
        } catch (Exception e) {
            // Malformed JSON, or a key whose value is not a string, ends here and is reported with
            // the exception text.
            sendMeg2Weex(callback, -1, "执行失败:" + e.toString());
        }
    }


    @JSMethod
    @Override
    public void pop(String params, JSCallback callback) {
        Activity activity = null;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            activity = (Activity) mWXSDKInstance.getContext();
        }

        if (activity == null) {
            sendMeg2Weex(callback, -1, "环境异常");
            return;
        }
        // The router receives the page's params as given, together with the result code that
        // onActivityResult looks for.
        YdRouterManager.getInstance().pop(activity, params, RESULT_CODE_ACTIVITY);
    }

    @JSMethod
    public  void  setNavBarBackgroundColor(String colorStr){
        Activity activity = null;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            activity = (Activity) mWXSDKInstance.getContext();
        }
        if (activity == null) {
            return;
        }
        // The Activity's hashCode is the key used both to look up the nav bar setter and to tell
        // it which Activity to colour; an empty colour string changes nothing.
        int hashCode = activity.hashCode();
        if (!TextUtils.isEmpty(colorStr)) {
            YdWxSdkManager.getInstance().getActivityNavBarSetter(hashCode).setActionBarBackground(hashCode, colorStr);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pair (100, 1) is forwarded; the NativeInfo string extra goes to the stored
        // callback with status 0.
        if (requestCode == REQUEST_CODE_ACTIVITY && resultCode == RESULT_CODE_ACTIVITY) {
            String info = data.getStringExtra("NativeInfo");
            sendMeg2Weex(callback,0, info);
        }
    }

    private void sendMeg2Weex(JSCallback callback, int statusCode, String msg) {
        WeexUtils.sendMeg2Weex(callback, statusCode, msg);
    }

    public static String GLOBAL_EVENT_RIGHT = "TopBarRight";
    public static String GLOBAL_EVENT_BACK = "goBack";

    /**
     * 结束当前页面
     */
    @JSMethod
    public void finishPage(){
        // The page is finished only when the Weex instance is hosted by an Activity; otherwise the
        // call does nothing.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ((Activity) mWXSDKInstance.getContext()).finish();
        }
    }
}
