/*
 * Builds a request as a fastjson object. The constructors fill the top-level envelope, the fluent
 * setters fill separate data and body objects, and build folds those two in.
 */
package com.prisalin.chqapp.base;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.chqapp.config.ConfigReader;

public class BaseReqBean extends JSONObject {
    private JSONObject body;
    private JSONObject data;

    public BaseReqBean() {
        this.put("action", "bigboss.bigboss.finance.txm");
        init();
    }

    public BaseReqBean(String action) {
        this.put("action", action);
        init();
    }

    private void init() {
        this.put("version", "V1.0");
        this.put("appid", ConfigReader.getConfig("appid"));
        // Milliseconds taken when the object is constructed, not when it is sent.
        this.put("req_time", System.currentTimeMillis());
        this.put("option", false);
        this.put("url", ConfigReader.getConfig("BsappServerUrl"));
        body = new JSONObject();
        data = new JSONObject();
    }

    public BaseReqBean setMethod(String method) {
        data.put("method", method);
        return this;
    }

    public BaseReqBean setSeller(String seller) {
        data.put("seller_type", seller);
        return this;
    }

    public BaseReqBean setPlatform(String platForm) {
        data.put("platform", platForm);
        return this;
    }

    public BaseReqBean putBody(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public BaseReqBean putData(String key, Object value) {
        data.put(key, value);
        return this;
    }

    /**
     * Call this last. The body is serialized to a JSON string inside data, so a putBody after
     * build is not reflected until build runs again, which overwrites both keys.
     */
    public BaseReqBean build() {
        data.put("body", body.toJSONString());
        this.put("data", data);
        return this;
    }

}
