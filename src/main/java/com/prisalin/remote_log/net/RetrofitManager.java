/*
 * Lazily builds one Retrofit client for the push platform API and exposes three calls as
 * Observables that run on io threads and deliver on the main thread. The auth token and app id are
 * read from LogConfig at call time, so later changes to those fields reach subsequent requests
 * without a rebuild. init must run before any call.
 */
package com.prisalin.remote_log.net;

import com.bonree.agent.android.engine.external.OkHttp3Instrumentation;
import com.bonree.agent.android.engine.external.Retrofit2Instrumentation;
import com.prisalin.remote_log.config.LogConfig;
import com.prisalin.remote_log.net.request.AuthRequest;
import com.prisalin.remote_log.net.request.LinkNotificationRequest;
import com.prisalin.remote_log.net.request.TransmissionRequest;
import com.prisalin.remote_log.net.response.AuthV2Resp;
import com.prisalin.remote_log.net.response.NotificationResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static NetApi netApi;

    public static void init(String baseUrl, Long connectTimeout, Long readTimeout) {
        // Only the first init builds the client. Later calls are ignored, even with another
        // baseUrl or other timeouts.
        if (netApi == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC level logs only the request and response lines, unlike the BODY level used by
            // LogRetrofitManager.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor);


            OkHttpClient mHttpClient;
            // This follows the same instrumented build path as LogRetrofitManager: builderInit for
            // OkHttp, then client and build for Retrofit.
            if (mHttpClientBuilder instanceof OkHttpClient.Builder) {
                mHttpClient = OkHttp3Instrumentation.builderInit(mHttpClientBuilder);
            } else {
                mHttpClient = mHttpClientBuilder.build();
            }


            Retrofit.Builder mRetrofitBuilder = new Retrofit.Builder();

            mRetrofitBuilder =
                mRetrofitBuilder instanceof Retrofit.Builder ? com.bonree.agent.android.engine.external.Retrofit2Instrumentation
                    .client(mRetrofitBuilder, mHttpClient)
                    : mRetrofitBuilder.client(mHttpClient);
            mRetrofitBuilder = mRetrofitBuilder.baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            Retrofit mRetrofit;
            if (mRetrofitBuilder instanceof Retrofit.Builder) {
                mRetrofit = Retrofit2Instrumentation.build(mRetrofitBuilder);
            } else {
                mRetrofit = mRetrofitBuilder.build();
            }

            netApi = mRetrofit.create(NetApi.class);
        }
    }

    public static Observable<NotificationResp> sendNotification(LinkNotificationRequest request) {
        // Whatever value LogConfig.authToken holds at call time is sent, together with the app id,
        // as the first two arguments of the api method.
        return netApi.sendNotification(LogConfig.authToken, LogConfig.gtAppId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<NotificationResp> sendTransmission(TransmissionRequest request) {
        return netApi.sendTransmission(LogConfig.authToken, LogConfig.gtAppId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AuthV2Resp> auth(AuthRequest request) {
        // auth passes only the app id, not authToken.
        return netApi.auth(LogConfig.gtAppId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
