/*
 * Handles a JSON command message by asking the router to open a page, and reports a numeric code
 * back through the callback. execute parses the message and reads an optional params value as
 * text. It then picks a route: a pageAction key goes to push, and otherwise js together with type
 * go to pushJs with a fixed request code. result packs each outcome into a JSON object holding
 * code and msg: 0 when the router returns true, -1 when it returns false, and -3 when neither set
 * of keys is present.
 */
package com.prisalin.tinyappsdk.module;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.tinyappsdk.util.AppUtil;
import com.prisalin.uniapp.ipc.Command;
import com.prisalin.uniapp.ipc.CommandResultCallback;
import com.prisalin.ydrouter.YdRouterManager;

import java.util.Objects;

public class NavigateMiniProgramCmd implements Command {
    /**
     * 需要跳转的url
     */
    public static final String PAGE_ACTION = "pageAction";
    /**
     * js参数值
     */
    public static final String JS = "js";
    /**
     * type参数值
     */
    public static final String TYPE = "type";
    /**
     * url跳转页面时所需参数
     */
    public static final String PARAMS = "params";

    public static final String FROM = "from";

    /**
     * Request code passed to pushJs; YdCommonModule reuses it, so js pages opened by either path
     * get the same code.
     */
    public static final int REQUEST_CODE_ACTIVITY = 1001;
    public static final String TYPE_UNI_APP = "uni-app";

    @Override
    public void execute(String message, CommandResultCallback commandResultCallback) {
        try {
            JSONObject paramsObj = JSON.parseObject(message);
            Application appContext = AppUtil.getAppContext();
            String params = null;
            // params stays null when absent; when present, toString turns a nested JSON object
            // into its JSON text before it goes to the router.
            if (paramsObj.containsKey(PARAMS)) {
                params = paramsObj.get(PARAMS).toString();
            }
            // pageAction takes priority: if pageAction and js/type are all present, only push
            // runs.
            if (paramsObj.containsKey(PAGE_ACTION)) {
                String pageAction = paramsObj.get(PAGE_ACTION).toString();
                boolean ret = YdRouterManager.getInstance().push(appContext, pageAction, params);
                result(ret ? 0 : -1, commandResultCallback, "路由库处理结果" + ret);
            } else if (paramsObj.containsKey(JS) && paramsObj.containsKey(TYPE)) {
                String js = paramsObj.get(JS).toString();
                String type = paramsObj.get(TYPE).toString();
                boolean ret = YdRouterManager.getInstance().pushJs(appContext, type, js, params, REQUEST_CODE_ACTIVITY);
                result(ret ? 0 : -1, commandResultCallback, "路由库处理结果" + ret);
            } else {
                result(-3, commandResultCallback, "参数不全 参数为：" + paramsObj);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds {"code": code, "msg": msg} and hands its JSON text to the callback; msg is left out
     * when null.
     */
    private void result(int code, CommandResultCallback commandResultCallback, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            if (Objects.nonNull(msg)) {
                json.put("msg", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        commandResultCallback.onResult(json.toString());
    }


}
