package com.prisalin.yd_app_update.http;

/**
 * 网络请求回调
 */
public interface HttpCallback {
    /**
     * @param response 返回的内容
     */
    void onResponse(String response);

    /**
     * @param errorMsg 失败原因
     */
    void onFailure(String errorMsg);
}
