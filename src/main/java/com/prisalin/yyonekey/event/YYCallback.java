/*
 * Delivers the final login outcome: the data on success, or a code and message on failure.
 */
package com.prisalin.yyonekey.event;

import com.prisalin.yyonekey.core.YYLoginData;

/**
 * 宿主应用接收一键登录结果的回调。
 */
public interface YYCallback {
    void onSuccess(YYLoginData yyLoginData);

    void onFail(int code, String msg);
}
