/*
 * OneKeyLogin reports token results through onYYTokenSuccess and onFail. The two optional hooks do
 * nothing unless overridden.
 */
package com.prisalin.yyonekey.event;

import com.prisalin.yyonekey.core.YYLoginData;

/**
 * 一键登录流程回调：onSuccess / onFail 必须实现，获取昱耀 token 成功和点击“其他方式登录”按需覆盖。
 */
public abstract class YYLoginCallback {

    public abstract void onSuccess(YYLoginData yyLoginData);

    public abstract void onFail(int code, String errorMessage);

    /** 获取到昱耀 token */
    public void onYYTokenSuccess(String yyToken, String tpType) {
    }

    /** 授权页上点击了其他登录方式 */
    public void onOtherWayClick() {
    }
}
