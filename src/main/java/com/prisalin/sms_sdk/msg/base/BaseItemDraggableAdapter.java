/*
 * Adds nothing to BaseQuickAdapter; it only passes the context to the parent constructor.
 */
package com.prisalin.sms_sdk.msg.base;

import android.content.Context;

/**
 * 可拖动排序列表的 adapter 基类，数据与绑定同 BaseQuickAdapter。
 */
public abstract class BaseItemDraggableAdapter<T> extends BaseQuickAdapter<T> {

    public BaseItemDraggableAdapter(Context context) {
        super(context);
    }
}
