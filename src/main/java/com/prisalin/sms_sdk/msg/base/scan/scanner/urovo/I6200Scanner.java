/*
 * Connects the device's hardware scan engine, through android.device.ScanManager, to a
 * ScanResultListener. The host forwards its lifecycle calls. onCreate powers the scanner on and
 * sets the output mode, and onResume and onPause register and unregister the receiver for the
 * result broadcast, so results arrive only while the host is resumed. The receiver turns the
 * broadcast bytes into a trimmed string and reports false when it is empty, true otherwise.
 * onKeyDown stamps the time that is later logged as the scan duration.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.urovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;

/**
 * 上海优维谷 i6200扫描枪
 */
public class I6200Scanner {
    private final static String TAG = I6200Scanner.class.getSimpleName();
    /**
     * Key code for which onKeyDown and onKeyUp return true; every other key returns false.
     */
    private static final int SCANKEY = 120;
    /**
     * Action of the broadcast that carries scan results; the receiver's filter is built from it.
     */
    private static final String SCAN_ACTION = "urovo.rcv.message";
    private ScanManager mScanManager;
    private long startTime;
    private ScanResultListener mListener;
    private Context mContext;

    public I6200Scanner(Context context, ScanResultListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        initSettings();
    }

    public void onStart() {

    }

    private void initSettings() {
        mScanManager = new ScanManager();
        if (!mScanManager.getScannerState()) {//获取扫描头电源状态
            mScanManager.openScanner();//打开扫描头电源
        }
        mScanManager.switchOutputMode(0);//设置输出模式
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i(TAG, "onkeydown : " + keyCode);
        // Any key press, not only the scan key, resets the timestamp used for the duration log.
        startTime = System.currentTimeMillis();
        // Returning true tells the host the scan key was handled, so it is not processed any
        // further.
        if (keyCode == SCANKEY) {
            return true;
        }

        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.i(TAG, "onkeyup: " + keyCode);
        if (keyCode == SCANKEY) {
            return true;
        }
        return false;
    }

    public void onPause() {
        // Must pair with one earlier onResume; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        if (mResultReceiver != null)
            mContext.unregisterReceiver(mResultReceiver);
    }

    public void onResume() {
        IntentFilter filter = new IntentFilter(SCAN_ACTION);
        mContext.registerReceiver(mResultReceiver, filter);
    }

    public void onStop() {

    }

    public void onDestroy() {
    }

    /**
     * Created as a field initializer, so it exists at construction, before onResume registers it.
     */
    private BroadcastReceiver mResultReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            //Received scan result
            byte barocode[] = intent.getByteArrayExtra("barocode");
            // A missing length extra reads as 0.
            int barocodelen = intent.getIntExtra("length", 0);
            if (barocode == null) {
                barocode = new byte[0];
            }
            // Clamps the length to the array: length 20 with 12 bytes gives 12, and a negative
            // length gives 0, so the String constructor stays in bounds.
            barocodelen = Math.max(0, Math.min(barocodelen, barocode.length));
            // Decodes with the platform default charset and trims surrounding whitespace.
            String result = new String(barocode, 0, barocodelen).trim();
            // Blank results are still reported, with false; mListener is called without a null
            // check, so the constructor needs a non-null listener.
            if (StringUtils.isEmpty(result)) {
                mListener.scanResult(false, result);
            } else {
                long time = System.currentTimeMillis();
                LogUtils.i(TAG, "result : " + result);
                // Logs the milliseconds since the last key press: a press at 1000 ms and a result
                // at 1250 ms logs 250.
                LogUtils.i(TAG, "time : " + (time - startTime));
                mListener.scanResult(true, result);
            }

        }
    };
}
