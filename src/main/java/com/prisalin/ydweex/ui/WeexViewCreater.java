/*
 * Loads a Weex page into the given WXSDKInstance and passes the SDK's render callbacks to a
 * CreaterHandler. createrWeexView checks its inputs, asks Zcache to resolve jsUrl, then picks
 * createOnline (renderByUrl) or createLocal (render) depending on what Zcache reports. Both paths
 * store the handler in a shared field and register this object as the render listener, so each
 * onViewCreated, onRenderSuccess, onRefreshSuccess and onException goes to whichever handler was
 * set most recently.
 */
package com.prisalin.ydweex.ui;

import android.text.TextUtils;
import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.file.YdWeexException;

import java.util.HashMap;

public class WeexViewCreater implements IWXRenderListener {
    WXSDKInstance mWxSdkInstance;

    CreaterHandler createrHandler;

    public WeexViewCreater(WXSDKInstance mWxSdkInstance) {
        this.mWxSdkInstance = mWxSdkInstance;
    }

    public void setCreaterHandler(CreaterHandler createrHandler) {
        this.createrHandler = createrHandler;
    }

    /**
     * Page-load callbacks: success receives the root view once the SDK creates it, and load or
     * render errors arrive through onException, with "-1" for failures detected in this class.
     */
    public interface CreaterHandler {
        public void success(View view);

        public void onException(String errCode, String msg);

        public void onRenderSuccess(int width, int height);

        public void onRefreshSuccess(int width, int height);
    }

    /**
     * 加载 weex 页面
     *
     * @param jsUrl
     * @param customOpt 自定义一些扩展参数，如{"page":"www.xxxx.aspx","traceid":"tarceId"}
     */
    public void createrWeexView(final String jsUrl, final HashMap<String, Object> customOpt,
                                final WeexViewCreater.CreaterHandler createrHandler) {
        // Without a handler there is nowhere to report anything, so the call returns silently; the
        // null checks that follow can therefore never fail.
        if (createrHandler == null) {
            return;
        }

        if (TextUtils.isEmpty(jsUrl)) {
            if (createrHandler != null) {
                createrHandler.onException("-1", "jsUrl参数信息不能为空");
            }
            return;
        }

        if (mWxSdkInstance == null) {
            if (createrHandler != null) {
                createrHandler.onException("-1", "构造函数中的 WXSDKInstance 参数不能为空");
            }
            return;
        }

        // The result arrives through the listener, so the render happens after this method returns
        // and no page name is passed to either path.
        Zcache.getInstance().getWeexMixUrl(jsUrl, new Zcache.GetWeexUrlListener() {

            @Override
            public void getWeexUr(boolean isLoadOnline, final String url) {
                if (isLoadOnline) {//如果是加载线上的weex包
                    LogUtils.getInstance().i("加载线上weex资源： " + url);
                    createOnline(null, url, customOpt, createrHandler);
                } else {
                    LogUtils.getInstance().i("加载本地weex资源");
                    createLocal(null, url, customOpt, createrHandler);
                }
            }

            @Override
            public void onFailure(YdWeexException e) {
                LogUtils.getInstance().i("createWeex: " + e.toString());
                if (createrHandler != null) {
                    createrHandler.onException("-1", e.toString());
                }

                // After a failure is reported, Zcache.initCopy(true, null) is also called.
                Zcache.getInstance().initCopy(true, null);
            }

        });
    }

    /**
     * 加载本地的weex包
     *
     * @param url
     * @param options
     * @param createrHandler
     */
    public void createLocal(String pageName, String url, HashMap<String, Object> options, CreaterHandler createrHandler) {
        // The handler is stored before registering the listener, so SDK callbacks cannot arrive
        // before it is in place.
        setCreaterHandler(createrHandler);
        if (mWxSdkInstance != null) {
            mWxSdkInstance.registerRenderListener(this);

        }
        // Uses render, not renderByUrl, with the string Zcache supplied; pages are appended
        // asynchronously in both paths.
        mWxSdkInstance.render(pageName, url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * 加载线上url
     *
     * @param options
     * @param createrHandler
     */
    public void createOnline(String pageName, String url, HashMap<String, Object> options, CreaterHandler createrHandler) {
        setCreaterHandler(createrHandler);
        if (mWxSdkInstance != null) {
            mWxSdkInstance.registerRenderListener(this);
        }

        mWxSdkInstance.renderByUrl(pageName, url, options, null, WXRenderStrategy.APPEND_ASYNC);

    }

    /**
     * Forwarding methods: each checks the current handler for null, so callbacks that arrive
     * before any create call are dropped.
     */
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (createrHandler != null) {
            createrHandler.success(view);
        }

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (createrHandler != null) {
            createrHandler.onRenderSuccess(width, height);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (createrHandler != null) {
            createrHandler.onRefreshSuccess(width, height);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (createrHandler != null) {
            createrHandler.onException(errCode, msg);
        }
    }
}
