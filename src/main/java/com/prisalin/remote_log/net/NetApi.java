/*
 * Retrofit declarations for the push service. Each method returns an Observable that performs its
 * POST when subscribed, and appId fills the first path segment of every call.
 */
package com.prisalin.remote_log.net;

import com.prisalin.remote_log.net.request.AuthRequest;
import com.prisalin.remote_log.net.request.LinkNotificationRequest;
import com.prisalin.remote_log.net.request.TransmissionRequest;
import com.prisalin.remote_log.net.response.AuthV2Resp;
import com.prisalin.remote_log.net.response.NotificationResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 个推服务端接口：鉴权，单推通知与透传消息
 */
public interface NetApi {

    /**
     * This uses the same push_single path as sendTransmission, and only the request body type
     * differs, so the body is what tells the two sends apart.
     */
    @POST("{appId}/push_single")
    Observable<NotificationResp> sendNotification(@Header("authtoken") String authToken, @Path("appId") String appId,
                                                  @Body LinkNotificationRequest request);

    @POST("{appId}/push_single")
    Observable<NotificationResp> sendTransmission(@Header("authtoken") String authToken, @Path("appId") String appId,
                                                  @Body TransmissionRequest request);

    /**
     * The only call here that is sent without the authtoken header.
     */
    @POST("{appId}/auth_sign")
    Observable<AuthV2Resp> auth(@Path("appId") String appId, @Body AuthRequest request);
}
