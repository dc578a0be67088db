package com.prisalin.sms_sdk.msg.base.scan.scanner.zbar;

/**
 * ZBar扫描的码制类型
 */
public enum ZBarScanType {
}
