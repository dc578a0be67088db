/*
 * Process-wide holder of gateway settings and a persistent device id. getInstance lazily creates
 * the single instance. init stores the values, reads or creates the device id, and then marks the
 * holder as initialized. Until init runs, the getters return null or 0, so readers can check
 * isInit first. init may be called again and simply overwrites the stored values.
 */
package com.prisalin.localconfig;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 本地网关配置：应用、网关地址、网关id、网关版本、appKey 与设备号
 * <p>
 * The Application calls {@link #init} once before the hybrid, weex, zcache and mini-app SDKs
 * start; they all read their gateway settings from here.
 */
public class YdLocalConfigManage {

    /**
     * volatile, so a thread that sees a non-null instance in the double-checked lookup also sees
     * it fully constructed.
     */
    private static volatile YdLocalConfigManage instance;

    private static final String SP_NAME = "yd_local_config";
    private static final String KEY_DEVICE_ID = "deviceId";

    private Application mApplication;
    private String gatewayUrl;
    private String gatewayId;
    private int gatewayVersion;
    private String appKey;
    private String deviceId;
    /**
     * Written last in init and volatile, so a thread that reads true also sees every field
     * assigned before it.
     */
    private volatile boolean isInit = false;

    private YdLocalConfigManage() {
    }

    public static YdLocalConfigManage getInstance() {
        // The first check avoids the lock once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (YdLocalConfigManage.class) {
                if (instance == null) {
                    instance = new YdLocalConfigManage();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化网关配置
     *
     * @param application    应用
     * @param gatewayUrl     网关地址
     * @param gatewayId      网关分配的应用id（请求体 appid）
     * @param appKey         应用 key
     * @param gatewayVersion 网关版本，3 时服务名拼到路径上并带 appId 请求头
     */
    public synchronized YdLocalConfigManage init(Application application, String gatewayUrl, String gatewayId,
                                                 String appKey, int gatewayVersion) {
        // Only the application is checked; the gateway values and appKey are stored as given, even
        // when null.
        if (application == null) {
            throw new NullPointerException("YdLocalConfigManage application不能为空");
        }
        this.mApplication = application;
        this.gatewayUrl = gatewayUrl;
        this.gatewayId = gatewayId;
        this.appKey = appKey;
        this.gatewayVersion = gatewayVersion;
        this.deviceId = readDeviceId(application);
        this.isInit = true;
        return this;
    }

    /**
     * 设备号：首次生成后保存在本地，卸载前保持不变
     */
    private static String readDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        // A missing entry and an empty stored value both lead to a new id.
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its four dashes removed leaves a 32-character hex string.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background; the id is returned at once and kept in memory for
            // this run.
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public boolean isInit() {
        return isInit;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public int getGatewayVersion() {
        return gatewayVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
