/*
 * Lays out one 600x800-dot label through the printer SDK's BarPrinter and sends it over a
 * Bluetooth connection. printTemplate first writes the optional encoding command and opens the
 * label. It then draws either the return or exchange layout, when a sign mail number is present,
 * or the regular waybill. Last, it closes the label with the copy count. Both draw methods are
 * protected so subclasses can replace either layout, while nvl and phone turn missing fields into
 * text.
 */
package com.prisalin.print.printer;

import android.text.TextUtils;
import android.util.Log;

import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter;
import com.snbc.sdk.connect.connectImpl.BluetoothConnect;
import com.prisalin.print.info.OrderPrintInfo;

/**
 * 新北洋桌面打印机（BPLZ 指令）面单模板：退改件标签或普通面单
 */
public class XBYPCPrinterTemplate {

    protected static final String TAG = "XBYPCPrinterTemplate";
    /** 纸宽、纸高（点，203dpi 约 76x100mm） */
    protected static final int PAGE_WIDTH = 600;
    protected static final int PAGE_HEIGHT = 800;

    protected final OrderPrintInfo mInfo;
    protected final BarPrinter mPrinter;
    protected final int mCopies;
    protected final BluetoothConnect mConnect;
    protected final byte[] mChineseCommand;

    /**
     * @param copies         打印份数
     * @param chineseCommand 切换中文编码的指令，每张标签前发送
     */
    public XBYPCPrinterTemplate(OrderPrintInfo info, BarPrinter printer, int copies,
                                BluetoothConnect connect, byte[] chineseCommand) {
        mInfo = info;
        mPrinter = printer;
        mCopies = copies;
        mConnect = connect;
        mChineseCommand = chineseCommand;
    }

    /**
     * 打印，返回是否写入打印机
     */
    public boolean printTemplate() {
        // If the info, the printer or the connection is missing, nothing is printed and false is
        // returned.
        if (mInfo == null || mPrinter == null || mConnect == null) {
            return false;
        }
        // A failed encoding write is only logged; the label is still printed.
        try {
            if (mChineseCommand != null && mChineseCommand.length > 0) {
                mConnect.write(mChineseCommand);
            }
        } catch (Exception e) {
            Log.e(TAG, "write encoding command error", e);
        }
        mPrinter.labelStart(PAGE_WIDTH, PAGE_HEIGHT);
        if (!TextUtils.isEmpty(mInfo.getSign_mailno())) {
            drawBackOrChange();
        } else {
            drawWaybill();
        }
        // The result of labelEnd, which takes the copy count, becomes the return value.
        return mPrinter.labelEnd(mCopies);
    }

    /** 退改件标签 */
    protected void drawBackOrChange() {
        // trim needs a non-null sign mail number; printTemplate checks it is non-empty before
        // calling this.
        String mailNo = mInfo.getSign_mailno().trim();
        mPrinter.printText(20, 20, 40, "退改件 " + nvl(mInfo.getTsl()));
        mPrinter.printBox(480, 10, 90, 70, 4);
        mPrinter.printText(500, 20, 50, nvl(mInfo.getSign_flag()));
        if (!TextUtils.isEmpty(mInfo.getSign_order_no())) {
            mPrinter.printText(20, 80, 28, "订单号:" + mInfo.getSign_order_no());
        }
        // Mail numbers of 15 or more characters get barcode width 2 and shorter ones get 3; e.g.
        // 16 characters gives 2 and 12 gives 3.
        mPrinter.printBarcode128(20, 120, mailNo.length() >= 15 ? 2 : 3, 90, mailNo);
        mPrinter.printBox(0, 250, PAGE_WIDTH, 3, 3);
        // The reprint time prints only when isReprint holds and the time field is non-empty.
        if (isReprint() && !TextUtils.isEmpty(mInfo.getSign_printTime())) {
            mPrinter.printText(20, 260, 28, "补打时间:" + mInfo.getSign_printTime());
        }
        mPrinter.printText(20, 300, 36, "集 " + nvl(mInfo.getSign_simple_name()));
        mPrinter.printText(20, 345, 36, nvl(mInfo.getSign_ott_code()));
        mPrinter.printBox(0, 390, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 405, 32, "收件人:" + nvl(mInfo.getSign_end_nm()) + " " + nvl(mInfo.getSign_end_tel()));
        mPrinter.printText(20, 450, 28, nvl(mInfo.getSign_end_address()));
        mPrinter.printBox(0, 530, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 545, 28, "商家:" + nvl(mInfo.getSign_customer_name()));
        mPrinter.printText(20, 585, 28, "网点:" + nvl(mInfo.getSign_operation_branch())
                + "  门店:" + nvl(mInfo.getSign_store_code()));
        mPrinter.printText(20, 625, 28, "业务员:" + nvl(mInfo.getSign_salesman_code()));
    }

    /** 普通面单 */
    protected void drawWaybill() {
        String mailNo = nvl(mInfo.getMailno()).trim();
        mPrinter.printText(20, 20, 40, nvl(mInfo.getOrdertype()));
        mPrinter.printText(360, 20, 28, nvl(mInfo.getPrintDate()) + " " + nvl(mInfo.getPrintTime()));
        mPrinter.printBarcode128(20, 80, mailNo.length() >= 15 ? 2 : 3, 90, mailNo);
        mPrinter.printBox(0, 210, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 225, 32, "收:" + nvl(mInfo.getReceiverName()) + " " + phone(mInfo.getReceiverMobile(), mInfo.getReceiverPhone()));
        // The two address parts are joined without a separator.
        mPrinter.printText(20, 270, 28, nvl(mInfo.getReceiver_recOfAddress()) + nvl(mInfo.getReceiver_sendAddress()));
        mPrinter.printBox(0, 350, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 365, 28, "寄:" + nvl(mInfo.getSenderName()) + " " + phone(mInfo.getSenderMobile(), mInfo.getSenderPhone()));
        mPrinter.printText(20, 405, 28, nvl(mInfo.getSender_sendAddress()) + nvl(mInfo.getSender_address()));
        mPrinter.printBox(0, 480, PAGE_WIDTH, 3, 3);
        mPrinter.printText(20, 495, 28, "重量:" + nvl(mInfo.getWeight()) + "KG");
    }

    protected boolean isReprint() {
        try {
            // A missing, blank or non-numeric count means not reprinted; e.g. " 3 " gives true,
            // while "0" and null give false.
            return Integer.parseInt(nvl(mInfo.getSign_printCount()).trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    protected static String phone(String mobile, String phone) {
        // Prefers the mobile number, then the fixed phone, then an empty string.
        return !TextUtils.isEmpty(mobile) ? mobile : nvl(phone);
    }

    protected static String nvl(String s) {
        return s == null ? "" : s;
    }
}
