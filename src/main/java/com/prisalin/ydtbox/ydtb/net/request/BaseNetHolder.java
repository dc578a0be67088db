/*
 * Base for requests: it builds a JSON envelope of common fields at construction and lets a
 * subclass add a data string. It then encrypts the whole envelope into a CommRequest for sending.
 * When a reply arrives, success() routes it to the listener according to the reply's result flag.
 */
package com.prisalin.ydtbox.ydtb.net.request;

import android.util.Log;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.google.gson.Gson;
import com.prisalin.ydtbox.ydtb.config.YdtbConfig;
import com.prisalin.ydtbox.ydtb.net.HttpResult;
import com.prisalin.ydtbox.ydtb.net.bean.CommRequest;
import com.prisalin.ydtbox.ydtb.net.listener.ApiAppNetListener;
import com.prisalin.ydtbox.ydtb.util.ConstantUtil;
import com.prisalin.ydtbox.ydtb.util.DESUtil;

import org.json.JSONObject;

public class BaseNetHolder<T> {
    /**
     * Shared envelope: the constructor fills the common fields, putJSONObject adds "data", and
     * getCommRequest serialises whatever the envelope holds at that moment.
     */
    JSONObject jsonObject = new JSONObject();
    protected ApiAppNetListener listener;


    public BaseNetHolder(ApiAppNetListener listener) {
        this.listener = listener;
        // Fills the envelope now, so "timestamp" records construction time rather than send time.
        getJsonObject();
    }

    public ApiAppNetListener getListener() {
        return listener;
    }

    public void setListener(ApiAppNetListener listener) {
        this.listener = listener;
    }

    protected void success(HttpResult<Object> body) {
        try {
            // A true result flag passes the data payload on; otherwise the server's remark becomes
            // the failure message.
            if (body.isResult()) {
                listener.Success(body.getData());
            } else {
                listener.onfail(body.getRemark());
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onfail(e.getMessage());
        }
    }


    protected JSONObject getJsonObject() {
        try {
            jsonObject.put("timestamp", System.currentTimeMillis());
            jsonObject.put("appId", YdtbConfig.getConfig("APP_ID"));
            jsonObject.put("appPackage", YdtbConfig.getConfig("APP_PAGEKAGE"));
            jsonObject.put("appType", "1");
            jsonObject.put("appMD5", YdtbConfig.getConfig("APP_MD5"));
            jsonObject.put("loginToken", "loginToken");
            jsonObject.put("mobileNo", "+86-13800000000");
            jsonObject.put("sourceType", "1");
        } catch (Exception e) {
            Log.d(ConstantUtil.TAG,e.getMessage(),e);
        }
        return jsonObject;
    }

    /**
     * Stores the caller's string under "data" as a JSON string value rather than a nested object,
     * replacing any earlier value.
     */
    void putJSONObject(String json) {
        try {
            jsonObject.put("data", json);
        } catch (Exception e) {
            Log.d(ConstantUtil.TAG,e.getMessage(),e);
        }
    }

    CommRequest<Object> getCommRequest() {
        CommRequest<Object> bean = new CommRequest<Object>();

        // The envelope is serialised to text and passed through DESUtil.encryptData's two-layer
        // encryption, so the CommRequest carries only that ciphertext.
        bean.setData(DESUtil.encryptData(JSONObjectInstrumentation.toString(jsonObject)));

        Log.e(ConstantUtil.TAG, GsonInstrumentation.toJson(new Gson(), bean));

        return bean;
    }
}
