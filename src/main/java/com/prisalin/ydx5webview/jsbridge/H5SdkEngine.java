package com.prisalin.ydx5webview.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.adapter.IH5CommonResAdapter;
import com.prisalin.ydx5webview.jsbridge.adapter.IH5ImgLoaderAdapter;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 类描述: h5 js bridge 引擎，每个 YdWebView 一个
 * <p>
 * YdWebView adds this object to the page as {@code window.YdJsBridge}
 * ({@link YdWebView#BRIDGE_NAME}). A page calls a native module method like this:
 * <pre>
 * window.myCallback = function (data) { ... };            // optional, for async results
 * var ret = JSON.parse(window.YdJsBridge.call("appToken.getUserSign",
 *         JSON.stringify({data: {any: "args"}, callback: "myCallback"})));
 * // ret = {"code":0,"data":&lt;the method's return value, if any&gt;}
 * //    or {"code":-1,"msg":"&lt;why the call failed&gt;"}
 * </pre>
 * The call goes: {@link #call} → {@link #dispatch} → the page's {@link H5SdkInstance} finds the
 * module for the namespace before the dot (its cache, else the class registered with
 * YdH5ModuleManager) → the module's public {@code @JavascriptInterface} method with the name after
 * the dot is invoked by reflection on the UI thread (the page's thread waits for it) with
 * {@code data} (a JSON object arrives as org.json.JSONObject, an array as org.json.JSONArray, a
 * string as String, a missing value as JSONObject.NULL) and, if the method declares one, a
 * {@link YdCompletionHandler}. Each {@code handler.complete(value)} calls
 * {@code window[callback](value)} in the page through {@link YdWebView#callHandler}, with value
 * encoded as JSON (maps become objects, lists become arrays).
 * <p>
 * Native code and tests can take the same path with
 * {@code ydWebView.getH5SdkEngine().dispatch("namespace.method", args, handler)}, which returns
 * the method's own return value and hands {@code handler} to the module unchanged.
 */
public class H5SdkEngine {

    private final YdWebView mWebView;

    /**
     * 图片、公共资源适配器。No adapter is installed in this app, so YdWebviewClient lets the web
     * view load every resource itself.
     */
    private IH5ImgLoaderAdapter mH5ResAdapter;

    private IH5CommonResAdapter mH5CommonResAdapter;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    H5SdkEngine(YdWebView webView) {
        mWebView = webView;
    }

    public IH5ImgLoaderAdapter getH5ResAdapter() {
        return mH5ResAdapter;
    }

    public IH5CommonResAdapter getH5CommonResAdapter() {
        return mH5CommonResAdapter;
    }

    /**
     * js 调用原生的唯一入口
     *
     * @param method "namespace.method"
     * @param argStr JSON 字符串 {"data": 参数, "callback": 页面全局回调函数名}，两项都可省略
     * @return JSON 字符串 {"code":0,"data":同步返回值} 或 {"code":-1,"msg":错误信息}
     */
    @JavascriptInterface
    public String call(String method, String argStr) {
        JSONObject result = new JSONObject();
        try {
            JSONObject argObj = TextUtils.isEmpty(argStr) ? new JSONObject() : new JSONObject(argStr);
            Object data = argObj.opt("data");
            String callback = argObj.optString("callback", "");
            Object ret = dispatch(method, data, new JsCallbackHandler(mWebView, method, callback));
            result.put("code", 0);
            if (ret != null) {
                result.put("data", JSONObject.wrap(ret));
            }
        } catch (Exception e) {
            LogUtils.getInstance().e("H5", "js call " + method + " error:" + e);
            try {
                result.put("code", -1);
                result.put("msg", String.valueOf(e.getMessage() != null ? e.getMessage() : e));
            } catch (JSONException ignored) {
                // keys and values are plain strings and numbers
            }
        }
        return result.toString();
    }

    /**
     * 按 "namespace.method" 调用当前页面的模块方法
     *
     * @param method  "namespace.method"
     * @param args    first argument for the module method; null is passed as JSONObject.NULL
     * @param handler passed to methods that declare a YdCompletionHandler; null gives them one
     *                that only logs
     * @return the module method's return value, null for void methods
     * @throws Exception when the web view has no H5SdkInstance, nothing is registered under the
     *                   namespace, the module has no such {@code @JavascriptInterface} method, or
     *                   the method itself throws
     */
    public Object dispatch(String method, Object args, YdCompletionHandler<?> handler) throws Exception {
        final int dot = method == null ? -1 : method.lastIndexOf('.');
        if (dot <= 0 || dot == method.length() - 1) {
            throw new IllegalArgumentException("method must be namespace.method: " + method);
        }
        final String namespace = method.substring(0, dot);
        final String methodName = method.substring(dot + 1);
        final H5SdkInstance h5SdkInstance = mWebView.getH5SdkInstance();
        if (h5SdkInstance == null) {
            throw new IllegalStateException("no H5SdkInstance on this web view");
        }
        final Object arg = args == null ? JSONObject.NULL : args;
        final YdCompletionHandler<?> realHandler = handler != null ? handler
                : new JsCallbackHandler(mWebView, method, "");
        return runOnMainThread(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                BaseH5Module module = h5SdkInstance.getModule(namespace);
                if (module == null) {
                    throw new IllegalStateException("no module registered for namespace " + namespace);
                }
                Method target = findMethod(module.getClass(), methodName);
                if (target == null) {
                    throw new NoSuchMethodException("no @JavascriptInterface method " + methodName
                            + " in " + module.getClass().getName());
                }
                Class<?>[] types = target.getParameterTypes();
                Object first = convertArg(arg, types[0]);
                try {
                    if (types.length == 2) {
                        return target.invoke(module, first, realHandler);
                    }
                    return target.invoke(module, first);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) {
                        throw (Exception) cause;
                    }
                    throw e;
                }
            }
        });
    }

    /**
     * A public @JavascriptInterface method named name taking (args) or (args, YdCompletionHandler);
     * the one with a handler wins when both exist.
     */
    private static Method findMethod(Class<?> moduleClass, String name) {
        Method single = null;
        for (Method m : moduleClass.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length == 2 && YdCompletionHandler.class.isAssignableFrom(types[1])) {
                return m;
            }
            if (types.length == 1) {
                single = m;
            }
        }
        return single;
    }

    /**
     * String parameters get the argument's text; org.json.JSONObject parameters accept a JSON
     * string, and get an empty object for a missing value. Anything else is passed as is.
     */
    private static Object convertArg(Object arg, Class<?> type) throws JSONException {
        if (type == String.class && !(arg instanceof String)) {
            return String.valueOf(arg);
        }
        if (type == JSONObject.class && arg instanceof String) {
            return new JSONObject((String) arg);
        }
        if (type == JSONObject.class && arg == JSONObject.NULL) {
            return new JSONObject();
        }
        return arg;
    }

    private Object runOnMainThread(Callable<Object> task) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return task.call();
        }
        FutureTask<Object> future = new FutureTask<>(task);
        mMainHandler.post(future);
        try {
            return future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }

    /**
     * Sends each completed value to the page function named callback; without a callback the
     * value is only logged.
     */
    private static final class JsCallbackHandler implements YdCompletionHandler<Object> {

        private final YdWebView mWebView;
        private final String mMethod;
        private final String mCallback;

        JsCallbackHandler(YdWebView webView, String method, String callback) {
            mWebView = webView;
            mMethod = method;
            mCallback = callback;
        }

        @Override
        public void complete(Object retValue) {
            if (TextUtils.isEmpty(mCallback)) {
                LogUtils.getInstance().i("H5", mMethod + " completed without page callback");
                return;
            }
            mWebView.callHandler(mCallback, new Object[]{retValue});
        }
    }
}
