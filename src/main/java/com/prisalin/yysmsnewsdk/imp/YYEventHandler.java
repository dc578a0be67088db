/*
 * Callback for SDK events such as initialisation, with one method for success and one for error,
 * each given a message.
 */
package com.prisalin.yysmsnewsdk.imp;

/**
 * SDK 事件回调（初始化结果等）
 */
public interface YYEventHandler {
    void onSuccess(String message);

    void onError(String message);
}
