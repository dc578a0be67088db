// Stand-in for the vendor barcode printer SDK (com.snbc.sdk): an RFCOMM (SPP) connection to the printer.
package com.snbc.sdk.connect.connectImpl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class BluetoothConnect {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter mAdapter;
    private final String mAddress;
    private BluetoothSocket mSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private String mDecodeType = "GBK";

    public BluetoothConnect(BluetoothAdapter adapter, String address) {
        mAdapter = adapter;
        mAddress = address;
    }

    /** 文字的编码 */
    public void DecodeType(String charsetName) {
        mDecodeType = charsetName;
    }

    public Charset getCharset() {
        return Charset.forName(mDecodeType);
    }

    /** 打开 SPP 连接（已有连接时不重复打开） */
    public void connect() throws IOException {
        if (mOutputStream != null) {
            return;
        }
        if (mAdapter == null) {
            throw new IOException("no bluetooth adapter");
        }
        BluetoothDevice device = mAdapter.getRemoteDevice(mAddress);
        mSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        mSocket.connect();
        mInputStream = mSocket.getInputStream();
        mOutputStream = mSocket.getOutputStream();
    }

    public void write(byte[] data) throws IOException, InterruptedException {
        connect();
        mOutputStream.write(data);
        mOutputStream.flush();
    }

    public int read(byte[] buffer) throws IOException {
        connect();
        return mInputStream.read(buffer);
    }

    public void disconnect() throws IOException {
        if (mSocket != null) {
            mSocket.close();
        }
        mSocket = null;
        mInputStream = null;
        mOutputStream = null;
    }
}
