/*
 * A single-method callback interface; the caller decides when clearPreResult fires.
 */
package com.prisalin.sms_sdk.msg.callback;

/**
 * 列表删除一条识别结果后，通知识别页清掉上一条结果，同一号码可以再次识别。
 */
public interface ItemClear {
    void clearPreResult();
}
