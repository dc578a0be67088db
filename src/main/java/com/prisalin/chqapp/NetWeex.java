package com.prisalin.chqapp;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.module.YdAppTokenModule;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.ydweex.net.AbstractNetWeex;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * Weex 页面的 http 模块：页面的请求（带 url 的 json）经 HttpManager 发出，公共参数为当前登录用户的信息
 */
public class NetWeex extends AbstractNetWeex {

    @Override
    public void commonInfo(JSCallback jsCallback) {
        sendMeg(jsCallback, YdAppTokenModule.commonInfo(SPController.getInstance().getCurrentUser()).toJSONString());
    }

    @Override
    public void requestPost(String url, JSCallback jsCallback, JSCallback errCallback) {
        JSONObject params;
        try {
            params = JSONObject.parseObject(url);
        } catch (Exception e) {
            sendErrorMeg(errCallback, "-1", e.getMessage());
            return;
        }
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                sendMeg(jsCallback, response);
            }

            @Override
            public void onFailure(String errorMsg) {
                sendErrorMeg(errCallback, "-1", errorMsg);
            }
        });
    }
}
