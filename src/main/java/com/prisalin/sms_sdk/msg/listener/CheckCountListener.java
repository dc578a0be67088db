/*
 * Callback through which a list reports how many of its items are currently checked.
 */
package com.prisalin.sms_sdk.msg.listener;

/**
 * 列表勾选数变化时回调当前勾选条数
 */
public interface CheckCountListener {
    void hasChecked(int count);
}
