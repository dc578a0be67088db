/*
 * Wraps one I6200Scanner and drives it with Activity-style lifecycle calls. onStart replays
 * create, start and resume, and onDestroy replays pause, stop and destroy in reverse order.
 */
package com.prisalin.sms_sdk.msg;

import android.app.Activity;

import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.base.scan.scanner.urovo.I6200Scanner;

/**
 * UBX扫描头：M7 机型用厂商扫描头代替摄像头扫描，结果经 {@link I6200Scanner} 的广播交回
 */
public class UBXScanManager {

    private final I6200Scanner mScanner;

    public UBXScanManager(Activity activity, ScanResultListener listener) {
        mScanner = new I6200Scanner(activity, listener);
    }

    /**
     * 打开扫描头电源并开始接收扫描结果
     */
    public void onStart() {
        // Null is passed as the saved state, since there is none to restore here.
        mScanner.onCreate(null);
        mScanner.onStart();
        mScanner.onResume();
    }

    /**
     * 停止接收扫描结果
     */
    public void onDestroy() {
        mScanner.onPause();
        mScanner.onStop();
        mScanner.onDestroy();
    }
}
