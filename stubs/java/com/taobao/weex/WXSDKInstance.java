// Stand-in for the Weex SDK page instance (com.taobao.weex.WXSDKInstance): no script engine; records the bundle it is asked to render, hands the listener a plain container view, and hands registered modules their calls.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final String TAG = "WXSDKInstance";
    private static final AtomicInteger sIds = new AtomicInteger();
    private static final List<WXSDKInstance> sLive = Collections.synchronizedList(new ArrayList<>());
    private static final ExecutorService sLoader = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "weex-bundle-loader");
        t.setDaemon(true);
        return t;
    });

    private final Context mContext;
    private final String mInstanceId;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final List<String> mGlobalEvents = Collections.synchronizedList(new ArrayList<>());
    private IWXRenderListener mRenderListener;
    private volatile boolean mDestroyed;
    private String mPageName;
    private String mBundleUrl;
    private volatile String mTemplate;
    private Map<String, Object> mOptions;
    private View mRootView;

    public WXSDKInstance(Context context) {
        this.mContext = context;
        this.mInstanceId = String.valueOf(sIds.incrementAndGet());
        sLive.add(this);
    }

    /** 未销毁的实例，先建的在前（启动命令据此找当前页面的实例） */
    public static List<WXSDKInstance> getLiveInstances() {
        synchronized (sLive) {
            return new ArrayList<>(sLive);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.mRenderListener = listener;
    }

    /** 渲染一段 bundle 内容（本地包） */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        // jsonInitData and flag are ignored, while the Weex SDK hands the init data to the page
        // script and uses flag to pick the render strategy; no script in the template is run, it
        // is only kept for getTemplate.
        mPageName = pageName;
        mOptions = options;
        mTemplate = template;
        Log.i(TAG, "render instance=" + mInstanceId + " page=" + pageName + " bundle chars="
                + (template == null ? 0 : template.length()) + " options=" + options);
        if (TextUtils.isEmpty(template)) {
            postException("wx_create_instance_error", "template is empty");
            return;
        }
        postRendered();
    }

    /** 按地址取 bundle 后渲染：http(s) 由后台线程下载，file:// 或绝对路径读文件 */
    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        // As in render, jsonInitData and flag are ignored.
        mPageName = pageName;
        mOptions = options;
        mBundleUrl = url;
        Log.i(TAG, "renderByUrl instance=" + mInstanceId + " url=" + url + " options=" + options);
        if (TextUtils.isEmpty(url)) {
            postException("wx_create_instance_error", "bundle url is empty");
            return;
        }
        sLoader.execute(() -> {
            try {
                mTemplate = loadBundle(url);
                if (TextUtils.isEmpty(mTemplate)) {
                    postException("wx_network_error", "bundle is empty: " + url);
                } else {
                    postRendered();
                }
            } catch (IOException e) {
                postException("wx_network_error", e.toString());
            }
        });
    }

    private static String loadBundle(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Fetches with HttpURLConnection and 15-second timeouts instead of the Weex SDK's
            // configurable HTTP adapter; any status other than 200 ends in a wx_network_error
            // exception.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        File file = "file".equalsIgnoreCase(scheme) ? new File(uri.getPath()) : new File(url);
        if (!file.isFile()) {
            throw new IOException("bundle not found: " + url);
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void postRendered() {
        mMainHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            FrameLayout root = new FrameLayout(mContext);
            TextView label = new TextView(mContext);
            String name = !TextUtils.isEmpty(mBundleUrl) ? mBundleUrl
                    : (!TextUtils.isEmpty(mPageName) ? mPageName : "local bundle");
            label.setText("Weex: " + name);
            root.addView(label);
            root.setContentDescription(name);
            mRootView = root;
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            if (mRenderListener != null) {
                mRenderListener.onViewCreated(this, root);
                // No layout is computed here, so the listener is given the display's width and
                // height in pixels.
                mRenderListener.onRenderSuccess(this, metrics.widthPixels, metrics.heightPixels);
            }
        });
    }

    private void postException(final String errCode, final String msg) {
        Log.w(TAG, "render failed instance=" + mInstanceId + " " + errCode + ": " + msg);
        mMainHandler.post(() -> {
            if (!mDestroyed && mRenderListener != null) {
                mRenderListener.onException(this, errCode, msg);
            }
        });
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public String getPageName() {
        return mPageName;
    }

    /** 已渲染的 bundle 内容 */
    public String getTemplate() {
        return mTemplate;
    }

    public Map<String, Object> getOptions() {
        return mOptions;
    }

    public View getRootView() {
        return mRootView;
    }

    /** 向页面发全局事件（无脚本引擎：记录下来） */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        Log.i(TAG, "globalEvent instance=" + mInstanceId + " " + eventName + " " + params);
        mGlobalEvents.add(params == null ? eventName : eventName + " " + JSON.toJSONString(params));
    }

    /** 已发出的全局事件，按顺序 */
    public List<String> getFiredGlobalEvents() {
        synchronized (mGlobalEvents) {
            return new ArrayList<>(mGlobalEvents);
        }
    }

    /**
     * 页面脚本调用模块方法：按注册名取模块类（每个实例一个模块对象），找名为 method 且带 JSMethod/UniJSMethod 注解、参数个数相符的公有方法，
     * 把参数转换成方法声明的类型后调用。uiThread 的方法在主线程调用。返回方法的返回值。
     */
    public Object callModuleMethod(String moduleName, String methodName, Object... args) throws Exception {
        Object[] given = args == null ? new Object[0] : args;
        WXModule module = getModule(moduleName);
        Method target = null;
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == given.length && jsAnnotation(m) != null) {
                target = m;
                break;
            }
        }
        if (target == null) {
            throw new NoSuchMethodException(moduleName + "." + methodName + " with " + given.length + " arguments");
        }
        Class<?>[] types = target.getParameterTypes();
        final Object[] converted = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            converted[i] = convert(given[i], types[i]);
        }
        final Method method = target;
        if (runsOnUiThread(jsAnnotation(target)) && Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Object> task = new FutureTask<>(() -> invoke(method, module, converted));
            mMainHandler.post(task);
            return task.get();
        }
        return invoke(method, module, converted);
    }

    private static Object invoke(Method method, Object target, Object[] args) throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }

    private static Annotation jsAnnotation(Method m) {
        for (Annotation a : m.getAnnotations()) {
            if (a.annotationType().getSimpleName().endsWith("JSMethod")) {
                return a;
            }
        }
        return null;
    }

    private static boolean runsOnUiThread(Annotation a) {
        try {
            Object value = a.annotationType().getMethod("uiThread").invoke(a);
            return !(value instanceof Boolean) || (Boolean) value;
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private static Object convert(final Object arg, Class<?> type) {
        if (arg == null) {
            return type.isPrimitive() ? TypeUtils.cast(0, type, ParserConfig.getGlobalInstance()) : null;
        }
        if (type.isInstance(arg)) {
            return arg;
        }
        if (type.isInterface() && arg instanceof JSCallback) {
            // 页面回调：脚本侧回调接口（如 UniJSCallback）转给给定的 JSCallback
            final JSCallback callback = (JSCallback) arg;
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
                if ("invokeAndKeepAlive".equals(m.getName())) {
                    callback.invokeAndKeepAlive(a == null ? null : a[0]);
                    return null;
                }
                if ("invoke".equals(m.getName())) {
                    callback.invoke(a == null ? null : a[0]);
                    return null;
                }
                if ("toString".equals(m.getName())) {
                    return "callback:" + callback;
                }
                if ("hashCode".equals(m.getName())) {
                    return System.identityHashCode(proxy);
                }
                if ("equals".equals(m.getName())) {
                    return proxy == a[0];
                }
                return null;
            });
        }
        if (type == String.class) {
            return arg instanceof CharSequence ? arg.toString() : JSON.toJSONString(arg);
        }
        Object value = arg;
        if (arg instanceof String && !type.isPrimitive() && !Number.class.isAssignableFrom(type)
                && type != Boolean.class) {
            value = JSON.parse((String) arg);
        }
        return TypeUtils.cast(value, type, ParserConfig.getGlobalInstance());
    }

    /** 本实例的模块对象，首次调用时创建 */
    public WXModule getModule(String moduleName) throws Exception {
        synchronized (mModules) {
            WXModule module = mModules.get(moduleName);
            if (module == null) {
                Class<? extends WXModule> clazz = WXSDKEngine.getModuleClass(moduleName);
                if (clazz == null) {
                    throw new IllegalArgumentException("module not registered: " + moduleName);
                }
                module = clazz.getDeclaredConstructor().newInstance();
                module.bindInstance(this);
                mModules.put(moduleName, module);
            }
            return module;
        }
    }

    /** 页面声明一个元素：按注册的组件类创建组件和它的 View，并应用属性 */
    public WXComponent createComponent(String type, String ref, Map<String, Object> attrs) throws Exception {
        Class<? extends WXComponent> clazz = WXSDKEngine.getComponentClass(type);
        if (clazz == null) {
            throw new IllegalArgumentException("component not registered: " + type);
        }
        BasicComponentData data = new BasicComponentData(ref, type, null);
        data.addAttr(attrs);
        WXComponent component = clazz.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(this, null, data);
        component.createView();
        return component;
    }

    /**
     * These four lifecycle calls do nothing here; the Weex SDK passes them on to the page's
     * modules and components, and its onActivityDestroy also destroys the instance, which here
     * happens only through destroy().
     */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    /** 转给本实例已创建的模块 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only modules already created through getModule get the result; there is no component
        // tree, which in the Weex SDK receives it too.
        List<WXModule> modules;
        synchronized (mModules) {
            modules = new ArrayList<>(mModules.values());
        }
        for (WXModule module : modules) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isDestroy() {
        return mDestroyed;
    }

    public void destroy() {
        // Marks the instance so that render callbacks still queued on the main thread are dropped,
        // then forgets its modules; there is no page script or component tree to tear down as the
        // Weex SDK does.
        mDestroyed = true;
        sLive.remove(this);
        mRenderListener = null;
        synchronized (mModules) {
            mModules.clear();
        }
    }
}
