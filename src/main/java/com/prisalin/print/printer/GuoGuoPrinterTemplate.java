/*
 * Reuses the desktop label flow of XBYPCPrinterTemplate and replaces only the regular waybill
 * layout, so return and exchange labels still come from the parent. The layout adds a time-limit
 * badge, an optional barcode with caption and an optional QR code with caption. It leaves out the
 * sender line when isYdp_freewriter is true.
 */
package com.prisalin.print.printer;

import android.text.TextUtils;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.connect.connectImpl.BluetoothConnect;
import com.prisalin.print.info.OrderPrintInfo;

/**
 * 新北洋桌面打印机（BPLZ 指令）裹裹面单模板：优编单信息、同城条码与微信扫码二维码
 */
public class GuoGuoPrinterTemplate extends XBYPCPrinterTemplate {

    public GuoGuoPrinterTemplate(OrderPrintInfo info, BarPrinter printer, int copies,
                                 BluetoothConnect connect, byte[] chineseCommand) {
        super(info, printer, copies, connect, chineseCommand);
    }

    @Override
    protected void drawWaybill() {
        String mailNo = nvl(mInfo.getMailno()).trim();
        mPrinter.printText(20, 20, 40, "裹裹");
        // Orders flagged timely get a boxed badge at the top right.
        if (mInfo.isYdp_timely()) {
            mPrinter.printBox(470, 10, 110, 60, 4);
            mPrinter.printText(490, 20, 40, "限时");
        }
        // Same width rule as the parent: numbers of 15 or more characters use 2, shorter ones use
        // 3.
        mPrinter.printBarcode128(20, 80, mailNo.length() >= 15 ? 2 : 3, 90, mailNo);
        mPrinter.printBox(0, 210, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 225, 32, "收:" + nvl(mInfo.getYdp_name()) + " " + nvl(mInfo.getYdp_phone()));
        mPrinter.printText(20, 270, 28, nvl(mInfo.getYdp_address()));
        mPrinter.printBox(0, 350, PAGE_WIDTH, 3, 3);
        if (!mInfo.isYdp_freewriter()) {
            mPrinter.printText(20, 365, 28, "寄:" + nvl(mInfo.getSenderName()) + " " + phone(mInfo.getSenderMobile(), mInfo.getSenderPhone()));
        }
        // Each code block and its caption print only when the code string is non-empty.
        if (!TextUtils.isEmpty(mInfo.getYdp_tongCheng_Ercode())) {
            mPrinter.printBarcode128(20, 420, 2, 70, mInfo.getYdp_tongCheng_Ercode());
            mPrinter.printText(20, 530, 24, nvl(mInfo.getYdp_des_tongCheng()));
        }
        if (!TextUtils.isEmpty(mInfo.getYdp_wxScan_Ercode())) {
            mPrinter.printQrcode(400, 400, 5, mInfo.getYdp_wxScan_Ercode());
            mPrinter.printText(400, 580, 24, nvl(mInfo.getYdp_des_wxScan()));
        }
        mPrinter.printText(20, 620, 28, "重量:" + nvl(mInfo.getWeight()) + "KG");
    }
}
