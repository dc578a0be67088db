/*
 * Request body for the version check, with getters and setters for the app, device, user and
 * version fields. toString turns the object into JSON through fastjson.
 */
package com.prisalin.yd_app_update.bean;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * 版本检查请求，按网关报文提交：action 固定为版本检查接口，appid、version(当前版本) 与设备、用户信息一起上送
 */
public class UpdateParam {
    public static final String ACTION_CHECK_VERSION = "app.update.checkVersion";

    /**
     * There is no setter, so every request carries the check-version action.
     */
    private String action = ACTION_CHECK_VERSION;
    private String appid;
    private String appkey;
    private String deviceId;
    private String uid;
    private String version;
    /**
     * Stamped when the object is built, not when it is sent; reusing one instance repeats the old
     * time.
     */
    private long req_time = System.currentTimeMillis();
    private HashMap<String, Object> tagMap;

    public String getAction() {
        return action;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getReq_time() {
        return req_time;
    }

    public HashMap<String, Object> getTagMap() {
        return tagMap;
    }

    public void setTagMap(HashMap<String, Object> tagMap) {
        this.tagMap = tagMap;
    }

    @Override
    public String toString() {
        // fastjson reads the getters, so action and req_time are included even though they have no
        // setters.
        return JSON.toJSONString(this);
    }
}
