package com.prisalin.sms_sdk.msg.base.scan;

import com.prisalin.sms_sdk.msg.base.view.BaseActivity;

/**
 * 可扫描页面的基类：扫描器（摄像头 {@link com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.ZBarScanner}）
 * 以本页面查找控件、取资源
 */
public abstract class BaseScannerActivity extends BaseActivity {
}
