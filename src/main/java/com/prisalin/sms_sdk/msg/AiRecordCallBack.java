package com.prisalin.sms_sdk.msg;

import com.prisalin.sms_sdk.msg.net.AIRecordRes;

/**
 * AI 通话记录查询的结果：onTrueMsg 和 onFalseMsg 收到响应，onErrorMsg 只收到说明。
 */
public interface AiRecordCallBack {
    void onTrueMsg(AIRecordRes.Response data);
    void onFalseMsg(AIRecordRes.Response data);
    void onErrorMsg(String msg);
}
