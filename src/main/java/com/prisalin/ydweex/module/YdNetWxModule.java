/*
 * Forwards Weex network calls to the AbstractNetWeex implementation registered with
 * YdWxSdkManager.
 */
package com.prisalin.ydweex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.net.AbstractNetWeex;

import java.util.HashMap;
import java.util.Map;

public class YdNetWxModule extends WXModule{

    /**
     * 发起网络请求
     */
    @JSMethod
    public void request(String data , JSCallback successCallback,JSCallback errorCallback){
        AbstractNetWeex abstractNetWeex = YdWxSdkManager.getInstance().getNetWeex();
        if(abstractNetWeex != null) {
            // The request data, both callbacks and the Weex instance go to the registered
            // implementation unchanged.
            abstractNetWeex.requestPost(data, successCallback, errorCallback, mWXSDKInstance);
        }else if(errorCallback != null) {
            // With no implementation registered, the error callback receives a two-entry map with
            // errorCode "-1". invokeAndKeepAlive keeps that callback usable for later calls.
            Map<String, String> result =  new HashMap<>(2);
            result.put("errorCode", "-1");
            result.put("errorMsg", "请先继承INetWeex抽象类，实现网络功能！");
            errorCallback.invokeAndKeepAlive(result);
        }
    }

    /**
     * 获取全局参数
     */
    @JSMethod
    public void commonInfo(JSCallback callback){
        AbstractNetWeex abstractNetWeex = YdWxSdkManager.getInstance().getNetWeex();
        // With no implementation registered, the callback is never invoked.
        if(abstractNetWeex != null) {
            abstractNetWeex.commonInfo(callback);
        }
    }
}
