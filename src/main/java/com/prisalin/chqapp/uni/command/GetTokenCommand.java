package com.prisalin.chqapp.uni.command;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.module.YdAppTokenModule;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.uniapp.ipc.Command;
import com.prisalin.uniapp.ipc.CommandResultCallback;

public class GetTokenCommand implements Command {

    @Override
    public void execute(String params, CommandResultCallback callback) {
        if (!SPController.getInstance().isLogin()) {
            JSONObject result = new JSONObject();
            result.put("from", "dzg");
            result.put("token", "");
            callback.onResult(result.toJSONString());
            return ;
        }
        HttpManager.getInstance().getToken(new HttpManager.TokenCallback() {
            @Override
            public void onSuccess(User user) {
                callback.onResult(YdAppTokenModule.commonInfo(user).toJSONString());
            }
        });
    }
}
