/*
 * Base class for the native network bridge that Weex pages call, with results returned through
 * JSCallback. A subclass supplies commonInfo and the real POST logic; sendMeg and sendErrorMeg
 * give subclasses one way to answer success or failure.
 */
package com.prisalin.ydweex.net;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * wx包网络请求抽象类
 **/
public abstract class AbstractNetWeex{


    /**
     * 获取最公共的参数
     */
    public abstract void commonInfo(JSCallback jsCallback);

    /**
     * post 请求
     *
     * @param url 请求的url
     */
    public void requestPost(String url,JSCallback jsCallback,JSCallback errCallback) {

    }

    /**
     * post 请求，默认忽略 WXSDKInstance
     */
    public void requestPost(String url,JSCallback jsCallback,JSCallback errCallback,WXSDKInstance mInstance) {
        requestPost(url,jsCallback,errCallback);
    }

    /**
     * 发送 message 数据，进行回调
     *
     * @param callback
     * @param backMeg
     */
    public void sendMeg(JSCallback callback, String backMeg) {
        if (callback != null) {
            callback.invokeAndKeepAlive(backMeg);
        }
    }

    /**
     * 发送错误信息数据，进行回调
     *
     * @param errorCode
     * @param errorMeg
     */
    public void sendErrorMeg(JSCallback callback, String errorCode, String errorMeg) {
        // The error reaches JS as a two-entry map under the keys "errorCode" and "errorMsg"; a
        // null callback is skipped without error.
        if (callback != null) {
            Map<String, String> map = new HashMap<String, String>(2);
            map.put("errorCode", errorCode);
            map.put("errorMsg", errorMeg);
            callback.invokeAndKeepAlive(map);
        }
    }
}
