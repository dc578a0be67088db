package com.prisalin.sms_sdk.msg.base.scan.scanner;

/**
 * 扫描结果回调：摄像头、扫描头和图片识别都由此交回结果
 */
public interface ScanResultListener {
    /**
     * @param isSuccess 是否识别成功
     * @param value     识别出的内容，失败时可能为空
     */
    void scanResult(boolean isSuccess, String value);
}
