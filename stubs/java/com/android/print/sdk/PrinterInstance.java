// Stand-in for the vendor label SDK's printer handle (com.android.print.sdk.PrinterInstance): holds the Bluetooth device it is bound to.
package com.android.print.sdk;

import android.bluetooth.BluetoothDevice;

public class PrinterInstance {

    private final BluetoothDevice mDevice;

    public PrinterInstance(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }
}
