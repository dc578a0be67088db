// Stand-in for the HPRT scanner SDK (com.example.bluetooth.prt): connects the scanner over BLE GATT and forwards notified data.
package com.example.bluetooth.prt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class HPRTHelper {

    public interface onConnect {
        void succeed();

        void failure();
    }

    public interface onDisconnect {
        void succeed();
    }

    public interface onGattdata {
        void getdata(byte[] data);
    }

    private static HPRTHelper sInstance;

    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;
    private onConnect mConnect;
    private onGattdata mGattData;

    private HPRTHelper() {
    }

    public static synchronized HPRTHelper getHPRTHelper(Context context) {
        if (sInstance == null) {
            sInstance = new HPRTHelper();
        }
        return sInstance;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    @SuppressWarnings("MissingPermission")
    public void buleconnect(HidConncetUtil hid, Context context, onConnect callback) {
        mConnect = callback;
        if (mDevice == null) {
            if (callback != null) {
                callback.failure();
            }
            return;
        }
        Context ctx = hid != null && hid.getContext() != null ? hid.getContext() : context;
        try {
            mGatt = mDevice.connectGatt(ctx, false, mGattCallback);
        } catch (Exception e) {
            mGatt = null;
        }
        if (mGatt == null && callback != null) {
            callback.failure();
        }
    }

    public void getGattData(onGattdata callback) {
        mGattData = callback;
    }

    @SuppressWarnings("MissingPermission")
    public void disconnect(onDisconnect callback) {
        if (mGatt != null) {
            try {
                mGatt.disconnect();
                mGatt.close();
            } catch (Exception ignore) {
            }
            mGatt = null;
        }
        if (callback != null) {
            callback.succeed();
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        @SuppressWarnings("MissingPermission")
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
                if (mConnect != null) {
                    mConnect.succeed();
                }
            } else if (mConnect != null) {
                mConnect.failure();
            }
        }

        @Override
        @SuppressWarnings("MissingPermission")
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        gatt.setCharacteristicNotification(c, true);
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mGattData != null) {
                mGattData.getdata(characteristic.getValue());
            }
        }
    };
}
