/*
 * A singleton that finds the printer driver for the connected Bluetooth device. It maps the device
 * name to a PrinterType and passes that type to PrinterFactory, which hands back its cached driver
 * for that type.
 */
package com.prisalin.chqapp.printer.manager;

import android.bluetooth.BluetoothDevice;

import com.prisalin.chqapp.printer.factory.PrinterFactory;
import com.prisalin.print.base.BasePrinter;
import com.prisalin.print.interfaze.PrinterType;
import com.prisalin.print.manager.BluetoothManager;

public class PrinterManager {
    private static PrinterManager mManager;

    private PrinterManager() {
    }

    public static PrinterManager getInstance() {
        if (mManager == null) {
            mManager = new PrinterManager();
        }
        return mManager;
    }

    /**
     * This overload skips the device lookup and returns the cached driver for the given type.
     */
    public BasePrinter getPrinter(PrinterType type) {
        return PrinterFactory.createPrinter(type);
    }

    /**
     * Returns null when no device is connected or when the device name maps to no PrinterType.
     * Otherwise it returns the cached driver for that type.
     */
    public BasePrinter getPrinter() {
            BluetoothDevice device = BluetoothManager.getInstance().getConnectedDevice();
            if (device != null) {
                PrinterType type = PrinterType.getType(device.getName());
                if (type == null) {
                    return null;
                }
                return PrinterFactory.createPrinter(type);
            }
        return null;
    }

    public boolean checkPrinterEnable() {
        BasePrinter printer = getPrinter();
        return printer == null ? false : true;
    }

    /**
     * Only "2" maps to HanYin, and any other code maps to Other. A null argument throws
     * NullPointerException, as any switch on a null String does.
     */
    public PrinterType getPrintType(String printType) {
        switch (printType) {
            case "2":
                return PrinterType.HanYin;
            default:
                return PrinterType.Other;
        }
    }
}
