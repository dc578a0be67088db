// Stand-in for the vendor CPCL command builder (com.smart.command): builds CPCL label commands as GBK bytes.
package com.smart.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class CpclCommand {

    private static final Charset GBK = Charset.forName("GBK");

    /** SETBOLD 粗细 0..5 */
    public enum BOLD {
        B0("0"), B1("1"), B2("2"), B3("3"), B4("4"), B5("5");
        private final String value;

        BOLD(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** TEXT 字体号 */
    public enum TEXT_FONT {
        FONT_0("0"), FONT_1("1"), FONT_2("2"), FONT_3("3"), FONT_4("4"), FONT_5("5"),
        FONT_6("6"), FONT_7("7"), FONT_24("24"), FONT_55("55");
        private final String value;

        TEXT_FONT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 条码类型：value 为查找代码，command 为 CPCL 指令中的类型名 */
    public enum BARCODETYPE {
        CODE128("128", "128"), CODE39("39", "39"), CODE93("93", "93"), CODABAR("CODABAR", "CODABAR"),
        EAN8("EAN8", "EAN8"), EAN13("EAN13", "EAN13"), UPCA("UPCA", "UPCA"), UPCE("UPCE", "UPCE"),
        ITF("ITF", "I2OF5");
        private final String value;
        private final String command;

        BARCODETYPE(String value, String command) {
            this.value = value;
            this.command = command;
        }

        public String getValue() {
            return value;
        }

        public String getCommand() {
            return command;
        }
    }

    /** 二维码纠错等级 */
    public enum QRCODE_LEVEL {
        L("L"), M("M"), Q("Q"), H("H");
        private final String value;

        QRCODE_LEVEL(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 条码方向 */
    public enum COMMAND {
        BARCODE("BARCODE"), VBARCODE("VBARCODE");
        private final String value;

        COMMAND(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 条码宽窄比（CPCL 比例代码） */
    public enum BARCODERATIO {
        Point1("0"), TwpointZ1("1"), TwpointF1("2"), ThpointZ1("3"), ThpointF1("4");
        private final String value;

        BARCODERATIO(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 二维码数据输入模式 */
    public enum MODE {
        A("A"), M("M");
        private final String value;

        MODE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    public void addStrToCommand(String str) {
        if (str == null) {
            return;
        }
        addBytes(str.getBytes(GBK));
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ! offset 200 200 height qty */
    public void addInitializePrinter(int height, int qty) {
        addStrToCommand("! 0 200 200 " + height + " " + qty + "\r\n");
    }

    public void addPageWidth(int width) {
        addStrToCommand("PAGE-WIDTH " + width + "\r\n");
    }

    public void addLine(int x0, int y0, int x1, int y1, int width) {
        addStrToCommand("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width + "\r\n");
    }

    public void addBox(int x0, int y0, int x1, int y1, int width) {
        addStrToCommand("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width + "\r\n");
    }

    public void addSetbold(BOLD bold) {
        addStrToCommand("SETBOLD " + bold.getValue() + "\r\n");
    }

    public void addText(TEXT_FONT font, int size, int x, int y, String text) {
        text("TEXT", font, size, x, y, text);
    }

    public void addText90(TEXT_FONT font, int size, int x, int y, String text) {
        text("TEXT90", font, size, x, y, text);
    }

    public void addText180(TEXT_FONT font, int size, int x, int y, String text) {
        text("TEXT180", font, size, x, y, text);
    }

    public void addText270(TEXT_FONT font, int size, int x, int y, String text) {
        text("TEXT270", font, size, x, y, text);
    }

    private void text(String cmd, TEXT_FONT font, int size, int x, int y, String text) {
        addStrToCommand(cmd + " " + font.getValue() + " " + size + " " + x + " " + y + " " + text + "\r\n");
    }

    /** BARCODE type width ratio height x y data */
    public void addBarcode(COMMAND cmd, BARCODETYPE type, int width, BARCODERATIO ratio, int height,
                           int x, int y, String data) {
        addStrToCommand(cmd.getValue() + " " + type.getCommand() + " " + width + " " + ratio.getValue()
                + " " + height + " " + x + " " + y + " " + data + "\r\n");
    }

    public void addBQrcode(QRCODE_LEVEL level, MODE mode, int x, int y, int model, int unit, String data) {
        qrcode("B", level, mode, x, y, model, unit, data);
    }

    public void addVBQrcode(QRCODE_LEVEL level, MODE mode, int x, int y, int model, int unit, String data) {
        qrcode("VB", level, mode, x, y, model, unit, data);
    }

    private void qrcode(String cmd, QRCODE_LEVEL level, MODE mode, int x, int y, int model, int unit, String data) {
        addStrToCommand(cmd + " QR " + x + " " + y + " M " + model + " U " + unit + "\r\n"
                + level.getValue() + mode.getValue() + "," + data + "\r\nENDQR\r\n");
    }

    /** EG：位图以十六进制文本发送；亮度低于 threshold 的点打印 */
    public void addEGraphics(int x, int y, int width, int threshold, Bitmap bitmap) {
        byte[][] rows = toMono(bitmap, width, threshold);
        if (rows == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (byte[] row : rows) {
            for (byte b : row) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        addStrToCommand("EG " + rows[0].length + " " + rows.length + " " + x + " " + y + " " + sb + "\r\n");
    }

    /** CG：位图以二进制发送 */
    public void addCGraphics(int x, int y, int width, int threshold, Bitmap bitmap) {
        byte[][] rows = toMono(bitmap, width, threshold);
        if (rows == null) {
            return;
        }
        addStrToCommand("CG " + rows[0].length + " " + rows.length + " " + x + " " + y + " ");
        for (byte[] row : rows) {
            addBytes(row);
        }
        addStrToCommand("\r\n");
    }

    private static byte[][] toMono(Bitmap bitmap, int maxWidth, int threshold) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        Bitmap src = bitmap;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            int h = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            src = Bitmap.createScaledBitmap(bitmap, maxWidth, h, false);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int bytesPerRow = (w + 7) / 8;
        byte[][] rows = new byte[h][bytesPerRow];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getPixel(x, y);
                int gray = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                if (Color.alpha(c) > 127 && gray < threshold) {
                    rows[y][x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return rows;
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void clrCommand() {
        command.clear();
    }
}
