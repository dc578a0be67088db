/*
 * Turns a login request carrying an appId into a ticket fetched from an auth service, and answers
 * with a JSON string. A caller who is not logged in gets an empty token at once. Otherwise the
 * appId and a URL chosen by environment go to HttpManager.postRequest. Both its success and
 * failure callbacks reply with the current user's fields from SPController. The token is the
 * response's data only when success is true.
 */
package com.prisalin.chqapp.uni.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.uniapp.ipc.Command;
import com.prisalin.uniapp.ipc.CommandResultCallback;
import com.prisalin.yd_app_update.http.HttpCallback;

public class LoginCommand implements Command {

    /**
     * These are the two ticket endpoints; execute picks one on each call from
     * ConfigReader.envFlag.
     */
    private static final String UAT_URL = "https://uat.service.example:31155/dzg-auth/dzg/auth/login/getTicket";
    private static final String PRO_URL = "https://prod.service.example:31155/dzg-auth/dzg/auth/login/getTicket";

    @Override
    public void execute(String params, CommandResultCallback callback) {
        // 没登录的话,则返回空token
        if (!SPController.getInstance().isLogin()) {
            JSONObject result = new JSONObject();
            result.put("from", "dzg");
            result.put("token", "");
            callback.onResult(result.toJSONString());
            return;
        }
        // params is expected to be a JSON object string; getString gives null when the appId key
        // is absent.
        JSONObject json = JSON.parseObject(params);
        String appId = json.getString("appId");

        JSONObject request = new JSONObject();
        // PRO selects PRO_URL, and any other envFlag value selects UAT_URL.
        request.put("url", (ConfigReader.envFlag == ConfigReader.environment.PRO)? PRO_URL :UAT_URL );
        request.put("appId", appId);
        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject response = JSONObject.parseObject(result);
                // The Boolean is unboxed here, so the response is expected to contain a success
                // field.
                boolean success = response.getBoolean("success");
                String data = response.getString("data");

                JSONObject ret = new JSONObject();
                ret.put("from", "dzg");
                // For example {"success":true,"data":"T1"} gives token "T1", while success false
                // gives an empty token whatever data holds.
                ret.put("token", !success ? "" : data);
                // The user is read when the response arrives, not when the request was sent.
                User u = SPController.getInstance().getCurrentUser();
                ret.put("orgId", u.getCpCode());
                ret.put("userId", u.getEmpCode());
                ret.put("networkName",u.getNetworkName());
                ret.put("realName",u.getRealName());
                ret.put("phone",u.getPhone());
                ret.put("cVersion",UIUtils.getVersion());
                callback.onResult(ret.toJSONString());
                Log.e("LoginCommand", "login result: "+result);
            }

            @Override
            public void onFailure(String error) {
                Log.e("LoginCommand", "login failed: "+error);
                JSONObject ret = new JSONObject();
                ret.put("from", "dzg");
                ret.put("token", "");
                User u = SPController.getInstance().getCurrentUser();
                ret.put("orgId", u.getCpCode());
                ret.put("userId", u.getEmpCode());
                ret.put("phone",u.getPhone());
                ret.put("cVersion",UIUtils.getVersion());
                callback.onResult(ret.toJSONString());
            }
        });
    }
}
