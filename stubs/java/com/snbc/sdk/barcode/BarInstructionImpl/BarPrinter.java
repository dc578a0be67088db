// Stand-in for the vendor barcode printer SDK (com.snbc.sdk): builds one ZPL (BPLZ) label and writes it to the connection.
package com.snbc.sdk.barcode.BarInstructionImpl;

import com.snbc.sdk.barcode.enumeration.InstructionType;
import com.snbc.sdk.connect.connectImpl.BluetoothConnect;

import java.io.IOException;

public class BarPrinter {

    private final BluetoothConnect mConnect;
    private final InstructionType mInstruction;
    private final StringBuilder mLabel = new StringBuilder();

    private BarPrinter(BluetoothConnect connect, InstructionType instruction) {
        mConnect = connect;
        mInstruction = instruction;
    }

    public InstructionType getInstructionType() {
        return mInstruction;
    }

    /** 开始一张标签，宽高单位为点 */
    public void labelStart(int width, int height) {
        mLabel.setLength(0);
        mLabel.append("^XA^PW").append(width).append("^LL").append(height).append('\n');
    }

    /** 文字，fontHeight 为字高（点） */
    public void printText(int x, int y, int fontHeight, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        mLabel.append("^FO").append(x).append(',').append(y)
                .append("^A0N,").append(fontHeight).append(',').append(fontHeight)
                .append("^FD").append(escape(text)).append("^FS\n");
    }

    /** Code128 条码，带可读文字 */
    public void printBarcode128(int x, int y, int moduleWidth, int height, String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mLabel.append("^FO").append(x).append(',').append(y)
                .append("^BY").append(moduleWidth)
                .append("^BCN,").append(height).append(",Y,N,N")
                .append("^FD").append(escape(data)).append("^FS\n");
    }

    /** 二维码 */
    public void printQrcode(int x, int y, int magnification, String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mLabel.append("^FO").append(x).append(',').append(y)
                .append("^BQN,2,").append(magnification)
                .append("^FDMA,").append(escape(data)).append("^FS\n");
    }

    /** 框或线：高或宽等于线粗时即为直线 */
    public void printBox(int x, int y, int width, int height, int thickness) {
        mLabel.append("^FO").append(x).append(',').append(y)
                .append("^GB").append(width).append(',').append(height).append(',').append(thickness)
                .append("^FS\n");
    }

    /** 结束标签并发送，返回是否写入成功 */
    public boolean labelEnd(int copies) {
        mLabel.append("^PQ").append(Math.max(1, copies)).append("^XZ\n");
        try {
            mConnect.write(mLabel.toString().getBytes(mConnect.getCharset()));
            return true;
        } catch (IOException | InterruptedException e) {
            return false;
        } finally {
            mLabel.setLength(0);
        }
    }

    /** ZPL 中 ^ 和 ~ 是指令符，内容里去掉 */
    private static String escape(String s) {
        return s.replace('^', ' ').replace('~', ' ');
    }

    public static class BarPrinterBuilder {
        private BluetoothConnect mConnect;
        private InstructionType mInstruction = InstructionType.BPLZ;

        public void buildDeviceConnenct(BluetoothConnect connect) {
            mConnect = connect;
        }

        public void buildInstruction(InstructionType instruction) {
            mInstruction = instruction;
        }

        public BarPrinter getBarPrinter() {
            return new BarPrinter(mConnect, mInstruction);
        }
    }
}
