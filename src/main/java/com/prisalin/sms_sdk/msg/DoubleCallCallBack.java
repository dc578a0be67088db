/*
 * Implemented by callers of the double-call request; each outcome is typed with
 * DoubleCallRes.Response, except the message-only one.
 */
package com.prisalin.sms_sdk.msg;

import com.prisalin.sms_sdk.msg.net.DoubleCallRes;

/**
 * 双呼的结果：onTrueMsg 和 onFalseMsg 收到响应，onErrorMsg 只收到说明。
 */
public interface DoubleCallCallBack {
    void onTrueMsg(DoubleCallRes.Response data);
    void onFalseMsg(DoubleCallRes.Response data);
    void onErrorMsg(String msg);
}
