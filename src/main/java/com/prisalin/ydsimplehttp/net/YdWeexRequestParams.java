/*
 * Holds one gateway call's parameters and transport settings and builds the envelope that
 * SimpleNet posts. Depending on paramType, the business map goes into data either as a nested
 * object or as JSON text. SimpleNet reads charset, timeout and headers when it sends.
 */
package com.prisalin.ydsimplehttp.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.localconfig.YdLocalConfigManage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网关请求参数：请求体为 {"action":服务名,"version":方法版本,"appid":网关id,"req_time":毫秒,"data":参数}
 * <p>
 * With PARAM_TYPE_JSON (0, the default) data is sent as {"body":"参数 json 字符串"}; with
 * PARAM_TYPE_FORM (1) the parameters are sent as data itself.
 */
public class YdWeexRequestParams {

    public static final int PARAM_TYPE_JSON = 0;
    public static final int PARAM_TYPE_FORM = 1;

    private final Map<String, Object> data;
    private final String action;
    private final String version;
    private String charset = "charset=utf-8";
    private int paramType = PARAM_TYPE_JSON;
    /**
     * In milliseconds. SimpleNet derives its own client for any value above 0, so the default 3000
     * applies unless it is set to 0 or less.
     */
    private int timeout = 3000;
    /**
     * Insertion-ordered, so headers are sent in the order they were added. A repeated name keeps
     * its last value, and null names or values are dropped.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * @param data    业务参数，可为 null
     * @param action  网关服务名
     * @param version 服务版本，如 "V1.0"
     */
    public YdWeexRequestParams(Map<String, Object> data, String action, String version) {
        // The given map is kept rather than copied, so later changes to it show up in the next
        // toRequestBody.
        this.data = data == null ? new HashMap<String, Object>() : data;
        this.action = action;
        this.version = version;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getCharset() {
        return charset;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public int getParamType() {
        return paramType;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getAction() {
        return action;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * @return 网关请求体 json
     */
    public String toRequestBody() {
        // An ordered JSONObject keeps the keys in insertion order; appid and req_time are read
        // again on each call.
        JSONObject envelope = new JSONObject(true);
        envelope.put("action", action);
        envelope.put("version", version);
        envelope.put("appid", YdLocalConfigManage.getInstance().getGatewayId());
        envelope.put("req_time", System.currentTimeMillis());
        if (paramType == PARAM_TYPE_FORM) {
            envelope.put("data", data);
        } else {
            // Any paramType other than PARAM_TYPE_FORM takes this branch: {"id":1} becomes
            // "data":{"body":"{\"id\":1}"}.
            JSONObject body = new JSONObject();
            body.put("body", JSON.toJSONString(data));
            envelope.put("data", body);
        }
        return envelope.toJSONString();
    }
}
