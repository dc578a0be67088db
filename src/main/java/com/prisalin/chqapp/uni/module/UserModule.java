/*
 * Exposes login, getSign and getToken to uni-app JavaScript. Each one forwards its params as a
 * JSON string to CommandDispatcher under the matching API name, and hands the command's string
 * result back to the JS callback. All three are marked to run off the UI thread.
 */
package com.prisalin.chqapp.uni.module;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.uniapp.ipc.CommandDispatcher;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class UserModule extends UniModule {

    /**
     * Each of these names is passed to executeCommand as the key that selects the command.
     */
    public static final String API_NAME_GET_SIGN = "getSign";
    public static final String API_NAME_LOGIN = "login";
    public static final String API_NAME_GET_TOKEN = "getToken";

    private static final String TAG = "UserModule";

    /**
     * 登录<br>
     * 逻辑：校验token 中台生成一个ticket
     */
    @UniJSMethod(uiThread = false)
    public void login(JSONObject params, UniJSCallback callback) {
        Log.e(TAG, "login api invoked " + params);
        // The command answers with a JSON string, which is parsed back into an object so that JS
        // receives an object rather than text.
        CommandDispatcher.INSTANCE.executeCommand(API_NAME_LOGIN, params.toJSONString(), result -> {
            Log.e(TAG, "login command result " + result);
            callback.invoke(JSON.parseObject(result));
        });
    }

    /**
     * 获取登录信息中的签名信息
     */
    @UniJSMethod(uiThread = false)
    public void getSign(JSONObject params, UniJSCallback callback) {
        Log.e(TAG, "getSign api invoked " + params);
        CommandDispatcher.INSTANCE.executeCommand(API_NAME_GET_SIGN, params.toJSONString(), result -> {
            Log.e(TAG, "getSign command result " + result);
            // The result is passed on as a raw string, not parsed, because the sign result is a
            // bare digest or an empty string rather than JSON.
            callback.invoke(result);
        });
    }

    @UniJSMethod(uiThread = false)
    public void getToken(JSONObject params, UniJSCallback callback) {
        Log.e(TAG, "getToken api invoked " + params);
        CommandDispatcher.INSTANCE.executeCommand(API_NAME_GET_TOKEN, params.toJSONString(), result -> {
            Log.e(TAG, "getToken command result " + result);
            callback.invoke(JSON.parseObject(result));
        });
    }
}
