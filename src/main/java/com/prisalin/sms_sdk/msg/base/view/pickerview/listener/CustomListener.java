package com.prisalin.sms_sdk.msg.base.view.pickerview.listener;

/**
 * 自定义选择器布局：布局加载后交给调用方绑定按钮等控件
 */
public interface CustomListener extends com.bigkoo.pickerview.listener.CustomListener {
}
