/*
 * Answers a token request with a JSON string that always carries "from":"dzg" and a token field. A
 * caller who is not logged in gets an empty token straight away. Otherwise HttpManager.getToken
 * fetches a User asynchronously, and that user's fields are copied into the reply.
 */
package com.prisalin.chqapp.uni.command;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.uniapp.ipc.Command;
import com.prisalin.uniapp.ipc.CommandResultCallback;

public class GetTokenCommand implements Command {

    @Override
    public void execute(String params, CommandResultCallback callback) {
        // This early reply has no cVersion, unlike both replies sent from onSuccess.
        if (!SPController.getInstance().isLogin()) {
            JSONObject result = new JSONObject();
            result.put("from", "dzg");
            result.put("token", "");
            callback.onResult(result.toJSONString());
            return ;
        }
        // Only onSuccess is overridden, so on this path the reply is sent from that callback
        // alone, after execute has already returned.
        HttpManager.getInstance().getToken(new HttpManager.TokenCallback() {
            @Override
            public void onSuccess(User user) {
                JSONObject result = new JSONObject();
                result.put("from", "dzg");
                // A null user still gets a reply, with an empty token and cVersion but none of the
                // user fields.
                if (user == null) {
                    result.put("token", "");
                } else {
                    result.put("token", user.getToken());
                    result.put("orgId", user.getCpCode());
                    result.put("userId", user.getEmpCode());
                    result.put("networkName", user.getNetworkName());
                    result.put("realName", user.getRealName());
                    result.put("phone", user.getPhone());
                    result.put("loginType",user.getLoginType());
                    result.put("lb", user.getLb());
                }
                result.put("cVersion",UIUtils.getVersion());
                callback.onResult(result.toJSONString());
            }
        });
    }
}
