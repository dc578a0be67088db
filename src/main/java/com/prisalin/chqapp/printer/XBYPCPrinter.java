/*
 * Prints orders on a Bluetooth barcode printer through a vendor SDK, reusing the app's open
 * Bluetooth connection when one exists. The constructor connects to the device that is already
 * connected, building a BarPrinter on top of a BluetoothConnect. printOrder then writes an
 * encoding command and hands the order, printer, connection and command bytes to one of two
 * templates, chosen by orderInfo.is_guo_guo().
 */
package com.prisalin.chqapp.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.barcode.enumeration.InstructionType;
import com.snbc.sdk.connect.connectImpl.BluetoothConnect;
import com.prisalin.print.base.BasePrinter;
import com.prisalin.print.info.OrderPrintInfo;
import com.prisalin.print.manager.BluetoothManager;
import com.prisalin.print.printer.GuoGuoPrinterTemplate;
import com.prisalin.print.printer.XBYPCPrinterTemplate;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public class XBYPCPrinter extends BasePrinter {

    /**
     * Stays null unless connectPrinter runs to its end, including when no device was connected at
     * construction.
     */
    private BarPrinter mPrinter;
    private BluetoothConnect mBluetoothConnect;

    public XBYPCPrinter() {
        BluetoothDevice blueDevice = mBluetoothManager.getConnectedDevice();
        if (blueDevice!=null){
            connectPrinter(blueDevice);
        }
    }

    @Override
    public boolean printOrder(OrderPrintInfo orderInfo, String type) {
        // Returns false before anything is sent when isPrinterEnable reports the printer unusable.
        if (!isPrinterEnable()) return false;
        byte[] chineseCommand = {};
        // The ZPL ^CI28 command selects UTF-8; if encoding fails, the empty array is written
        // instead, and the template receives the same bytes.
        try {
            chineseCommand = "^CI28".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Write failures are only logged, and printing goes on with the template.
            mBluetoothConnect.write(chineseCommand);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (orderInfo.is_guo_guo()) {
            return new GuoGuoPrinterTemplate(orderInfo, mPrinter, 1, mBluetoothConnect, chineseCommand).printTemplate();
        }
        return new XBYPCPrinterTemplate(orderInfo, mPrinter, 1, mBluetoothConnect, chineseCommand).printTemplate();
    }

    @Override
    public boolean connectPrinter(BluetoothDevice printer) {
        try {
            BarPrinter.BarPrinterBuilder builder = new BarPrinter.BarPrinterBuilder();
            mBluetoothConnect = new BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printer.getAddress());
            mBluetoothConnect.DecodeType("UTF-8");
            // Without a connected thread, the BluetoothConnect keeps its own stream and socket
            // fields.
            BluetoothManager.ConnectedThread connectedThread = mBluetoothManager.getConnectedThread();
            if (connectedThread != null) {
                // 通过反射复用已建立连接的输入输出流和 socket
                Field inputStream = mBluetoothConnect.getClass().getDeclaredField("mInputStream");
                Field outputStream = mBluetoothConnect.getClass().getDeclaredField("mOutputStream");
                Field bluetoothsocket = mBluetoothConnect.getClass().getDeclaredField("mSocket");
                inputStream.setAccessible(true);
                outputStream.setAccessible(true);
                bluetoothsocket.setAccessible(true);
                inputStream.set(mBluetoothConnect,connectedThread.getInStream());
                outputStream.set(mBluetoothConnect,connectedThread.getOutStream());
                bluetoothsocket.set(mBluetoothConnect,connectedThread.getSocket());
            }
            builder.buildDeviceConnenct(mBluetoothConnect);
            // The BPLZ instruction set is looked up by name; the builder result becomes mPrinter
            // and the method reports true.
            builder.buildInstruction(InstructionType.valueOf("BPLZ"));
            mPrinter = builder.getBarPrinter();
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }
}
