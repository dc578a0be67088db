package com.prisalin.remote_log.net;

import com.prisalin.remote_log.net.request.LoganAuthRequest;
import com.prisalin.remote_log.net.response.AuthResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 日志服务接口
 */
public interface LogNetApi {

    /**
     * 用推送的 clientId 登记设备，换取日志服务的 token
     */
    @POST("v1/log/auth.json")
    Observable<AuthResp> loganAuth(@Body LoganAuthRequest request);
}
