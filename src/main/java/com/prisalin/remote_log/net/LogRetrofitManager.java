/*
 * Builds a Retrofit client for the log auth API and exposes loganAuth as an RxJava Observable.
 * init must run before loganAuth, because the api stays null until then. Each init call builds a
 * fresh client and replaces the previous one.
 */
package com.prisalin.remote_log.net;

import com.bonree.agent.android.engine.external.OkHttp3Instrumentation;
import com.bonree.agent.android.engine.external.Retrofit2Instrumentation;
import com.prisalin.remote_log.net.request.LoganAuthRequest;
import com.prisalin.remote_log.net.response.AuthResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogRetrofitManager {
  private static LogNetApi netApi;

  public static void init(String baseUrl, Long connectTimeout, Long readTimeout) {

    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BODY level makes OkHttp's logging interceptor record full request and response bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder()
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor);



    OkHttpClient mHttpClient;
    if (mHttpClientBuilder instanceof OkHttpClient.Builder) {
      // The client and the Retrofit instance are built through the instrumentation helper's
      // builderInit, client and build methods rather than directly.
      mHttpClient = OkHttp3Instrumentation.builderInit(mHttpClientBuilder);
    } else {
      mHttpClient = mHttpClientBuilder.build();
    }


    Retrofit.Builder mRetrofitBuilder = new Retrofit.Builder();

    mRetrofitBuilder =
        mRetrofitBuilder instanceof Retrofit.Builder ? com.bonree.agent.android.engine.external.Retrofit2Instrumentation
            .client(mRetrofitBuilder, mHttpClient)
            : mRetrofitBuilder.client(mHttpClient);
    // Responses are parsed with Gson and api methods return RxJava 2 types. Retrofit requires
    // baseUrl to end with a slash.
    mRetrofitBuilder = mRetrofitBuilder.baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    Retrofit mRetrofit;
    if (mRetrofitBuilder instanceof Retrofit.Builder) {
      mRetrofit = Retrofit2Instrumentation.build(mRetrofitBuilder);
    } else {
      mRetrofit = mRetrofitBuilder.build();
    }

    netApi = mRetrofit.create(LogNetApi.class);

  }

  public static Observable<AuthResp> loganAuth(LoganAuthRequest request) {
    // The request runs on the io scheduler and results arrive on the Android main thread, so
    // subscribers can update views.
    return netApi.loganAuth(request).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
