/*
 * Same three-way shape as DoubleCallCallBack, for the waybill phone lookup, typed with
 * QueryMobileNumberRes.Response.
 */
package com.prisalin.sms_sdk.msg;

import com.prisalin.sms_sdk.msg.net.QueryMobileNumberRes;

/**
 * 根据运单号查询手机号的结果：onTrueMsg 和 onFalseMsg 收到响应，onErrorMsg 只收到说明。
 */
public interface QueryMobileCallBack {
    void onTrueMsg(QueryMobileNumberRes.Response data);
    void onFalseMsg(QueryMobileNumberRes.Response data);
    void onErrorMsg(String msg);
}
