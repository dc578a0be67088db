/*
 * Handles navigation requests from h5 pages. push stores the caller's handler in a single field
 * and opens the target through the global navigator dispatcher, through the router by action, or
 * through the router's js page type, each with request code 100. onActivityResult later completes
 * that handler with {code, msg} when the opened page returns. pop sets result code 1, with the
 * page's data as NativeInfo, before finishing; this is what lets the opener report success.
 */
package com.prisalin.hybrid.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.hybrid.AbstractNavigatorDispatcher;
import com.prisalin.hybrid.HybridInit;
import com.prisalin.hybrid.utils.StatusBarUtil;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

/**
 * h5 页面导航（注册名 navigator）：push 经分发器或路由打开页面，pop/finishPage 关闭当前页面。
 * 被打开页面的返回结果经 onActivityResult 回给最近一次 push 的回调。
 */
public class H5NavigatorModule extends BaseH5Module {

    /**
     * Request code for every push; onActivityResult ignores other request codes.
     */
    public static final int REQUEST_CODE_ACTIVITY = 100;
    /**
     * Result code set by pop. Any other result, such as RESULT_CANCELED from a back press, is
     * reported as closed with code -1.
     */
    public static final int RESULT_CODE_ACTIVITY = 1;
    private static final String TYPE_TYPE = "type";
    private static final String TYPE_PARAMS = "params";
    private static final String TYPE_PAGE_ACTION = "pageAction";
    private static final String TYPE_JS = "js";
    private static final String TYPE_TITLE = "title";

    /**
     * 只保存最近一次 push 的回调
     */
    private YdCompletionHandler<String> mPushHandler;

    /**
     * @param config {pageAction, params} 或 {type, js, params}
     */
    @JavascriptInterface
    public void push(Object config, YdCompletionHandler<String> handler) {
        Activity activity = getActivity();
        if (activity == null) {
            complete(handler, -1, "环境异常");
            return;
        }
        JSONObject json;
        try {
            json = JSON.parseObject(String.valueOf(config));
        } catch (Exception e) {
            complete(handler, -1, "参数错误:" + e.getMessage());
            return;
        }
        if (json == null) {
            complete(handler, -1, "参数错误");
            return;
        }
        // The handler is stored before opening so a result can reach it. Each failure path below
        // clears it after replying, so a later onActivityResult cannot complete it again.
        mPushHandler = handler;
        try {
            // Params are serialised again as JSON text: {"params":{"id":1}} passes {"id":1}, and
            // without the key null is passed.
            String params = json.containsKey(TYPE_PARAMS) ? JSON.toJSONString(json.get(TYPE_PARAMS)) : null;
            String pageAction = json.getString(TYPE_PAGE_ACTION);
            if (!TextUtils.isEmpty(pageAction)) {
                AbstractNavigatorDispatcher dispatcher = HybridInit.getInstance().getNavigatorDispatcher();
                // The dispatcher gets the first chance. When it returns true the router is
                // skipped, and the handler stays waiting for an activity result.
                boolean isIntercept = dispatcher != null && dispatcher.pushDispatcher(pageAction, params, activity);
                if (!isIntercept) {
                    boolean pushed = YdRouterManager.getInstance().push(activity, pageAction, params, REQUEST_CODE_ACTIVITY);
                    // The router returned false, meaning no page matched the action, so the caller
                    // gets code -1 at once.
                    if (!pushed) {
                        mPushHandler = null;
                        complete(handler, -1, "未找到页面:" + pageAction);
                    }
                }
                return;
            }
            String js = json.getString(TYPE_JS);
            String type = json.getString(TYPE_TYPE);
            // pageAction takes priority; the js route is used only when both js and type are
            // non-empty.
            if (!TextUtils.isEmpty(js) && !TextUtils.isEmpty(type)) {
                YdRouterManager.getInstance().pushJs(activity, type, js, params, REQUEST_CODE_ACTIVITY);
                return;
            }
            mPushHandler = null;
            complete(handler, -1, "缺少 pageAction 或 js/type");
        } catch (Exception e) {
            mPushHandler = null;
            complete(handler, -1, "执行失败:" + e);
        }
    }

    /**
     * 关闭当前页面，params 作为 NativeInfo 返回给打开它的页面
     */
    @JavascriptInterface
    public void pop(Object params) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Params are sent as text, and the literal "null" is dropped, so the opener then receives
        // no NativeInfo extra.
        final String info = params == null ? null : String.valueOf(params);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                if (info != null && !"null".equals(info)) {
                    data.putExtra("NativeInfo", info);
                }
                // Result and finish run together on the UI thread, so the opener's
                // onActivityResult sees code 1 and the data.
                activity.setResult(RESULT_CODE_ACTIVITY, data);
                activity.finish();
            }
        });
    }

    /**
     * 结束当前页面
     */
    @JavascriptInterface
    public void finishPage(Object args) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 设置标题
     *
     * @param title 文本，或 {title: ..}
     */
    @JavascriptInterface
    public void setTitle(Object title) {
        final Activity activity = getActivity();
        if (activity == null || title == null) {
            return;
        }
        String text = String.valueOf(title);
        try {
            JSONObject json = JSON.parseObject(text);
            // {"title":"A"} sets A; plain text, or JSON without a title key, is used whole as the
            // title.
            if (json != null && json.containsKey(TYPE_TITLE)) {
                text = json.getString(TYPE_TITLE);
            }
        } catch (Exception ignore) {
            // 普通文本
        }
        final String finalText = text;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTitle(finalText);
            }
        });
    }

    /**
     * 设置状态栏底色（标题栏颜色跟随）
     *
     * @param color 如 #1678FF
     */
    @JavascriptInterface
    public void setNavBarBackgroundColor(Object color) {
        final Activity activity = getActivity();
        final String colorStr = color == null ? null : String.valueOf(color);
        if (activity == null || TextUtils.isEmpty(colorStr)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes false in the same argument position that StatusModule fills from
                // isDarkFont.
                StatusBarUtil.setStatusUi(activity, colorStr, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cleared handler means the result is ignored. If a second push has replaced the
        // handler, the result goes to the newer one.
        if (requestCode == REQUEST_CODE_ACTIVITY && mPushHandler != null) {
            String info = data == null ? null : data.getStringExtra("NativeInfo");
            if (resultCode == RESULT_CODE_ACTIVITY) {
                complete(mPushHandler, 0, info);
            } else {
                complete(mPushHandler, -1, "页面已关闭");
            }
            mPushHandler = null;
        }
    }

    private Activity getActivity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    /**
     * Every reply is {"code":..,"msg":..}, with code 0 for success and -1 for each failure here.
     */
    private static void complete(YdCompletionHandler<String> handler, int code, String msg) {
        if (handler == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        handler.complete(result.toJSONString());
    }
}
