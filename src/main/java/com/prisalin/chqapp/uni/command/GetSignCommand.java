/*
 * Answers a sign request with Md5Utils.getMD5 applied to the current user's getEmpCode and
 * getCpCode values joined by a semicolon, or with an empty string when nobody is logged in.
 */
package com.prisalin.chqapp.uni.command;

import com.tencent.smtt.utils.Md5Utils;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.uniapp.ipc.Command;
import com.prisalin.uniapp.ipc.CommandResultCallback;

/**
 * 获取签名命令
 */
public class GetSignCommand implements Command {

    @Override
    public void execute(String params, CommandResultCallback callback) {
        // 没登录的话,则返回空字符串
        if (!SPController.getInstance().isLogin()) {
            callback.onResult("");
            return;
        }
        User user = SPController.getInstance().getCurrentUser();
        // For example, getEmpCode "A1" and getCpCode "C9" hash the text "A1;C9", and the digest
        // goes to the callback unchanged.
        String ret = com.tencent.smtt.utils.Md5Utils.getMD5(user.getEmpCode() + ";" + user.getCpCode());
        callback.onResult(ret);
    }
}
