package com.prisalin.sms_sdk.msg.util.permission;

/**
 * XPermission 申请结果
 */
public interface PermissionListener {
    /** 全部授予 */
    void onSucceed();

    /** 有被拒绝的 */
    void onFailed();
}
