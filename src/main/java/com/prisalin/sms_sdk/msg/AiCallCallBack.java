/*
 * Callback for AI call batch results: success, failure, or an error message.
 */
package com.prisalin.sms_sdk.msg;

import com.prisalin.sms_sdk.msg.net.AiBatchRes;

public interface AiCallCallBack {
    void onTrueMsg(AiBatchRes.Response data);
    void onFalseMsg(AiBatchRes.Response data);
    void onErrorMsg(String msg);
}
