/*
 * Sends the offline-package config and online-address requests through SimpleNet, then delivers
 * every result to the caller on the main thread. Each request succeeds only when both the outer
 * response flag and the inner body's own flag report success; any other case becomes a failure
 * callback. A successful config fetch is saved to the config center as {"apps": [...]} under
 * "weex_app" before the caller is notified. Once that save succeeds, WeexConfigOperate is started.
 * setSuccess and setFailure post to the main Looper, so handlers never run on the network callback
 * thread.
 */
package com.prisalin.zcache.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.log.LogUtils;
import com.prisalin.ydsimplehttp.net.SimpleNet;
import com.prisalin.ydsimplehttp.net.YdWeexRequestParams;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.config.WeexConfigOperate;
import com.prisalin.zcache.config.bean.WeexConfig;
import com.prisalin.zcache.data.ZcacheConfigResponse;
import com.prisalin.zcache.data.ZcacheOnlineRes;

import java.util.List;

/**
 * 类描述：离线包网络请求工具类
 */
public class ZcacheNet<T> {


    /**
     * Function:获取离线包配置
     *
     * @param apiUrl          ApiUrl
     * @param param           param
     * @param responseHandler 返回值
     */
    public void getConfig(final String apiUrl, final YdWeexRequestParams param, final WeexNetHandlerInterface<String> responseHandler) {
        // A success needs both the outer response flag and a non-null body. A body that reports
        // failure is passed on as a failure with the outer error code and the body's message.
        new SimpleNet<ZcacheConfigResponse>().postOkHttp(apiUrl, param, ZcacheConfigResponse.class, new SimpleNet.HttpHandler<ZcacheConfigResponse>() {
            @Override
            public void onSuccess(ZcacheConfigResponse response) {
                try {
                    if (response.isSuccess() && response.getBody() != null) {
                        if (!response.getBody().isSuccess()) {
                            setFailure(responseHandler, response.getErrorcode(), response.getBody().getMsg());
                            return;
                        }

                        ZcacheConfigResponse.WeexConfigResBean weexConfigResBean = response.getBody();
                        List<WeexConfig> configs = weexConfigResBean.getData();
                        // The configs are handed to saveConfig first, but success is queued right
                        // away without waiting for the save listener. The caller receives the list
                        // serialized to a JSON string, not the WeexConfig objects.
                        saveConfig(configs);
                        setSuccess(responseHandler, FastJsonInstrumentation.toJSONString(configs));

                    } else {
                        setFailure(responseHandler, response.getErrorcode(), response.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while unpacking or serializing is reported as a failure
                    // with the outer response's code and message.
                    e.printStackTrace();
                    setFailure(responseHandler, response.getErrorcode(), response.getMsg());
                    LogUtils.getInstance().i("下载配置失败 ----- errorMsg: " + e.toString());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On a transport-level failure, SimpleNet's code and message pass straight through
                // to the caller.
                setFailure(responseHandler, errorCode, errorMsg);
                LogUtils.getInstance().i("获取配置文件  ----- errorMsg: " + errorMsg);
            }
        });

    }

    /**
     * Function:
     * 解析配置文件成功后存储文件
     *
     * @param configs
     */
    public void saveConfig(List<WeexConfig> configs) {
        try {
            // WeexConfigOperate starts only after the config center confirms the save, and it uses
            // the Application held by Zcache.
            JSONObject result = new JSONObject();
            result.put("apps", configs);
            LogUtils.getInstance().i("配置 ----- saveConfig: " + result.toJSONString());
            ConfigCenterHelper.getInstance().
                    saveConfig("weex_app", result.toJSONString(), new ConfigCenterHelper.ConfigListener() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtils.getInstance().i("存储成功gx--" + s);
                            WeexConfigOperate.getInstance(Zcache.getInstance().getmApplication()).start();
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            // A failed save is only logged; the caller of getConfig is still sent
                            // success, because that callback does not depend on this listener.
                            LogUtils.getInstance().i("存储失败gx--" + errorMsg);
                        }
                    });
        } catch (Exception e) {
            LogUtils.getInstance().i("存储成功gx--", "" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Function: 获取在线地址请求
     *
     * @param apiUrl          url
     * @param param           param
     * @param clazz
     * @param responseHandler responseHandler
     */
    public void getWeexOnlineUrl(final String apiUrl, final YdWeexRequestParams param, final Class<?> clazz, final WeexNetHandlerInterface<ZcacheOnlineRes.OnlineRes> responseHandler) {
        // The response is parsed into whatever class clazz names, so clazz has to produce a
        // ZcacheOnlineRes for this handler to receive it.
        new SimpleNet<ZcacheOnlineRes>().postOkHttp(apiUrl, param, clazz, new SimpleNet.HttpHandler<ZcacheOnlineRes>() {
            @Override
            public void onSuccess(ZcacheOnlineRes response) {
                try {
                    if (response.isSuccess() && response.getBody() != null) {
                        if (!response.getBody().isSuccess()) {
                            // Business failures here report the fixed code "-1" rather than the
                            // server's error code; only the exception path below uses
                            // getErrorcode().
                            setFailure(responseHandler, "-1", response.getBody().getMsg());
                            return;
                        }
                        // The unwrapped body is delivered, not the whole response.
                        setSuccess(responseHandler, response.getBody());

                    } else {
                        setFailure(responseHandler, "-1", response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setFailure(responseHandler, response.getErrorcode(), response.getMsg());
                    LogUtils.getInstance().i("获取在线地址失败 ----- errorMsg: " + e.toString());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                setFailure(responseHandler, errorCode, errorMsg);
                LogUtils.getInstance().i("获取在线地址失败  ----- errorMsg: " + errorMsg);
            }
        });

    }


    /**
     * Receives results from getConfig and getWeexOnlineUrl; both invoke it only through setSuccess
     * or setFailure, so it always runs on the main thread.
     */
    public interface WeexNetHandlerInterface<T> {
        void onSuccess(T t);

        void onFailure(String errorCode, String errorMsg);
    }

    /**
     * 失败，在主线程回调
     */
    private void setFailure(final WeexNetHandlerInterface responseHandler, final String errorCode, final String errorMsg) {

        // A Handler on the main Looper runs the callback on the UI thread, whatever thread
        // SimpleNet called back on. A null handler is skipped. errorCode + "" turns a null code
        // into the string "null".
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (responseHandler != null) {
                    responseHandler.onFailure(errorCode + "", errorMsg);
                }
            }
        });
    }

    /**
     * 成功，在主线程回调
     *
     * @param t
     */
    private void setSuccess(final WeexNetHandlerInterface responseHandler, final Object t) {
        // The raw Object goes through the unchecked interface, so its type must match the
        // handler's T: a String for getConfig and an OnlineRes for getWeexOnlineUrl.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (responseHandler != null) {
                    responseHandler.onSuccess(t);
                }
            }
        });
    }

}
