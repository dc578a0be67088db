/*
 * Body of the log-service registration, filled field by field in AuthInteractor.
 */
package com.prisalin.remote_log.net.request;

/**
 * 日志服务登记请求：设备号、推送 clientId 与应用信息
 */
public class LoganAuthRequest {

    public String deviceId;
    public String clientId;
    public String appId;
    public String appName;
    public String packageName;
    public String appVersion;
    public String buildVersion;
    /**
     * Preset to "1" and never set by AuthInteractor, so every registration sends this value.
     */
    public String platform = "1";
    public String wtappKey;
    public String userId;
}
