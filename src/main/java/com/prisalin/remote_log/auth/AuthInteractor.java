/*
 * Registers this device with the log service and keeps the returned token for later uploads.
 * fetchLoganAuth checks LogConfig and the clientId, then fills a LoganAuthRequest from
 * DeviceIdUtil, SystemUtils and LogConfig. It points LogRetrofitManager at LogConfig.loganBaseUrl
 * and subscribes to the auth call. Only a reply that passes AuthResp.isOk with a non-empty token
 * overwrites the shared static LogConfig.loganToken; every failure path just logs and leaves any
 * earlier token in place.
 */
package com.prisalin.remote_log.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisalin.remote_log.config.LogConfig;
import com.prisalin.remote_log.net.LogRetrofitManager;
import com.prisalin.remote_log.net.request.LoganAuthRequest;
import com.prisalin.remote_log.net.response.AuthResp;
import com.prisalin.remote_log.util.DeviceIdUtil;
import com.prisalin.remote_log.util.SystemUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用推送 clientId 到日志服务登记本设备，拿到的 token 存入 LogConfig.loganToken，上传日志时使用
 */
public class AuthInteractor {
    private static final String TAG = "remoteLog";

    /**
     * A missing base URL or clientId returns before any request is built, and the stored token is
     * untouched; the result of a real request arrives later in the observer, not as a return
     * value.
     */
    public void fetchLoganAuth(Context context, String clientId) {
        if (TextUtils.isEmpty(LogConfig.loganBaseUrl)) {
            Log.e(TAG, "loganBaseUrl 未配置，无法登记设备");
            return;
        }
        if (TextUtils.isEmpty(clientId)) {
            Log.e(TAG, "clientId 为空，无法登记设备");
            return;
        }
        LoganAuthRequest request = new LoganAuthRequest();
        request.deviceId = DeviceIdUtil.getDeviceId(context);
        request.clientId = clientId;
        request.appId = LogConfig.gtAppId;
        request.appName = LogConfig.appName;
        request.packageName = LogConfig.packageName;
        request.appVersion = SystemUtils.getAppVersion(context);
        // versionCode is sent as text, and is "0" when package info cannot be read.
        request.buildVersion = String.valueOf(SystemUtils.getVersioCode(context));
        request.wtappKey = LogConfig.wtappKey;
        request.userId = LogConfig.uesrid;

        LogRetrofitManager.init(LogConfig.loganBaseUrl, LogConfig.connectTimeout, LogConfig.readTimeout);
        LogRetrofitManager.loganAuth(request).subscribe(new Observer<AuthResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AuthResp resp) {
                // isOk already requires data to be non-null, so data.token is read only when data
                // exists; code 200 with an empty token still takes the failure branch.
                if (resp != null && resp.isOk() && !TextUtils.isEmpty(resp.data.token)) {
                    LogConfig.loganToken = resp.data.token;
                    Log.d(TAG, "日志服务登记成功, clientId = " + clientId);
                } else {
                    Log.e(TAG, "日志服务登记失败: " + (resp == null ? "null" : resp.code + " " + resp.msg));
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "日志服务登记失败: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
