/*
 * Exposes a push method to uni-app JavaScript that opens pages and answers through a JS callback.
 * push first copies an optional from value into the params object and then routes the request.
 * Options with pageAction are sent as the commonPush command to CommandDispatcher, whose JSON
 * reply is parsed and passed to the callback. Other options go straight to the router's pushJs.
 * Replies produced here use the same code/msg shape as NavigateMiniProgramCmd: 0 for success, -1
 * when the router refuses, and -2 when context or options are missing.
 */
package com.prisalin.tinyappsdk.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.uniapp.ipc.CommandDispatcher;
import com.prisalin.ydrouter.YdRouterManager;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Objects;

public class YdCommonModule extends UniModule {

    private static final String TAG = "TinyAppSdk";


    @UniJSMethod(uiThread = true)
    public void push(JSONObject options, UniJSCallback callback) {
        Context context = mUniSDKInstance.getContext();
        if (Objects.isNull(context) || Objects.isNull(options)) {
            result(-2, callback, "context或者参数为空");
            return;
        }
        Log.e(TAG, "YdCommonModule->" + "跳转参数：" + options.toString());
        try {
            // Copies from into params so the target page receives it; when params is absent a new
            // object is created and stored back, so {from:"a"} becomes {from:"a",
            // params:{from:"a"}}. Any exception is printed and routing continues with options as
            // they stand.
            if (options.containsKey("from")) {
                String from = options.get("from").toString();
                JSONObject params = options.getJSONObject("params");
                if (Objects.isNull(params)) {
                    params = new JSONObject();
                }
                params.put("from", from);
                options.put("params", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // type is read up front but used only by the pushJs branch.
        String type = options.getString("type");
        // The js branch does not check that js or type exist; missing keys reach pushJs as null,
        // unlike the -3 reply in NavigateMiniProgramCmd.
        if (options.containsKey("pageAction")) {
            CommandDispatcher.INSTANCE.executeCommand(CmdConstants.CMD_COMMON_PUSH,
                    options.toJSONString(), response -> {
                        Log.e(TAG, "YdCommonModule->" + "commonPush" + "command result " + response);
                        // The reply is the JSON text built by the command handler's result, parsed
                        // back into an object for JS.
                        callback.invoke(JSON.parseObject(response));
                    });
        } else {
            String params = null;
            if (options.containsKey("params")) {
                // Read as JSON text, and it already includes the from value merged above.
                params = options.getString("params");
            }
            String js = options.getString("js");
            boolean ret = YdRouterManager.getInstance().pushJs(context, type, js, params, NavigateMiniProgramCmd.REQUEST_CODE_ACTIVITY);
            result(ret ? 0 : -1, callback, "路由库处理结果" + ret);
        }
    }

    /**
     * Same code/msg shape as the command handler, but the object itself goes to the JS callback
     * rather than its text.
     */
    private void result(int code, UniJSCallback callback, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            if (Objects.nonNull(msg)) {
                json.put("msg", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(json);
    }

}
