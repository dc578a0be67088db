package com.prisalin.sms_sdk.msg;

/**
 * 短信通知模块的公共常量接口，发短信与扫描切换页面实现它。
 */
public interface MsgConstant {
}
