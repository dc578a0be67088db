package com.prisalin.print.base;

import android.bluetooth.BluetoothDevice;

import com.prisalin.print.info.OrderPrintInfo;

/**
 * @Description: 打印机公共接口
 */
public interface IPrinter {

    /**
     * 是否可以进行打印
     *
     * @return true or false
     */
    boolean isPrinterEnable();

    /**
     * 连接打印机
     *
     * @param bluetoothDevice 要打印的打印机
     * @return true  or false
     */
    boolean connectPrinter(BluetoothDevice bluetoothDevice);

    /**
     * 打印订单
     *
     * @param orderPrintInfo 订单信息
     * @param pageSpotName
     * @return true  or false
     */
    boolean printOrder(OrderPrintInfo orderPrintInfo, String pageSpotName);

}
