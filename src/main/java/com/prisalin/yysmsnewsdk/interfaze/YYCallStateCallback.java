package com.prisalin.yysmsnewsdk.interfaze;

/**
 * 通话状态回调
 */
public interface YYCallStateCallback {
    /** 已发起呼叫 */
    void calling();

    /** 已接通 */
    void connected();

    /** 通话结束 */
    void callEnd();

    /** 呼叫失败：code 0 无可用通道，-1 通道查询失败，其它为通道自身的错误 */
    void callFail(int code, String msg);
}
