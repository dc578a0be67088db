/*
 * Sends printer output through the shared BluetoothManager singleton, fetched once in the
 * constructor; connecting and order printing are left to subclasses. Printing counts as enabled
 * only while the manager reports a connected device. Both send paths return the manager's write
 * result, or -1 when an exception is caught.
 */
package com.prisalin.print.base;

import android.util.Log;

import com.prisalin.print.manager.BluetoothManager;

import java.io.UnsupportedEncodingException;

/**
 * @Description: 打印机公共基类，数据通过蓝牙发送
 */
public abstract class BasePrinter implements IPrinter {

    public final String TAG = getClass().getSimpleName();
    public BluetoothManager mBluetoothManager = null;
    public static final String GBK = "gbk";
    public static final String UTF_8 = "utf-8";

    public BasePrinter() {
        mBluetoothManager = BluetoothManager.getInstance();
    }

    @Override
    public boolean isPrinterEnable() {
        return mBluetoothManager.getConnectedDevice() != null;
    }

    /**
     * 用GBK编码发送数据
     *
     * @param data 要发送的文字
     * @return 写入结果，编码失败时返回-1
     */
    public int sendData(String data) {
        try {
            return mBluetoothManager.write(data.getBytes(GBK));
        } catch (UnsupportedEncodingException e) {
            return -1;
        }
    }

    public int sendData(byte[] data) {
        try {
            return mBluetoothManager.write(data);
        } catch (Exception e) {
            // Catches any exception the write throws and returns -1 instead of propagating it.
            Log.e(TAG, "encoding error", e);
            return -1;
        }
    }
}
