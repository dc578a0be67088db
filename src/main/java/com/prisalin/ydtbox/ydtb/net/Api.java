/*
 * Retrofit endpoint: POSTs an auth body with an app-id header and emits one HttpResult through a
 * Single.
 */
package com.prisalin.ydtbox.ydtb.net;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Api {
    @POST("sdk/auth/usr")
    Single<HttpResult<Object>> authorization(@Header("YSAppId") String YSAppId,@Body Object requestbody);
}
