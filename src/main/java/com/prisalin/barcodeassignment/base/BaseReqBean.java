/*
 * Assembles a request as a JSON object holding fixed envelope fields and a nested data object,
 * with body stored inside data as a serialized string. The setters chain on data or body and
 * return this. build has to come last, because it serializes body at that moment.
 */
package com.prisalin.barcodeassignment.base;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.common.config.ConfigReader;

public class BaseReqBean extends JSONObject{

    private JSONObject body;
    private JSONObject data;

    public BaseReqBean(){
        super();
        put("action", "bigboss.bigboss.finance.txm");
        init();
    }

    public BaseReqBean(String action){
        super();
        put("action", action);
        init();
    }

    private void init(){
        put("version", "V1.0");
        put("appid", ConfigReader.getConfig("appid"));
        // The timestamp is taken when the object is constructed, not when build runs.
        put("req_time", System.currentTimeMillis());
        put("option", false);

        body = new JSONObject();
        data = new JSONObject();
    }

    public BaseReqBean setMethod(String type){
        data.put("method", type);
        return this;
    }
    public BaseReqBean setSeller(String type){
        data.put("seller_type", type);
        return this;
    }
    public BaseReqBean setPlatform(String type){
        data.put("platform", type);
        return this;
    }

    public BaseReqBean putBody(String key, Object value){
        body.put(key, value);
        return this;
    }

    public BaseReqBean putData(String key, Object value){
        data.put(key, value);
        return this;
    }

    public BaseReqBean build(){
        // Body becomes a plain string here, so a putBody call made after build is lost unless
        // build runs again.
        data.put("body", body.toJSONString());
        put("data", data);
        return this;
    }
}
