package com.prisalin.sms_sdk.msg.base.view;

import android.content.Context;

/**
 * 短信模块的 ListView 适配器基类：数据（mList）、行布局（setLayoutRes）和 ViewHolder 缓存都沿用
 * 主工程的 {@link com.prisalin.chqapp.adapter.MyBaseAdapter}。
 */
public abstract class MyBaseAdapter<T> extends com.prisalin.chqapp.adapter.MyBaseAdapter<T> {

    public MyBaseAdapter(Context context) {
        super(context);
    }
}
