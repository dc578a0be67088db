// Stand-in for the vendor label SDK (com.android.print.sdk.LabelPrint): builds CPCL label commands as GBK bytes.
package com.android.print.sdk;

import java.nio.charset.Charset;

public class LabelPrint {

    private static final Charset GBK = Charset.forName("GBK");

    private static byte[] bytes(String s) {
        return s.getBytes(GBK);
    }

    /** 页面设置：宽度、高度（rotate 本指令集不支持整页旋转，不使用） */
    public static byte[] label_set_page(int width, int height, int rotate) {
        return bytes("! 0 200 200 " + height + " 1\r\nPAGE-WIDTH " + width + "\r\n");
    }

    /**
     * 文字：rotate 0..3 为 0/90/180/270 度，multiplicity 为放大倍数，underline 非0加下划线，reverse 非0反白
     */
    public static byte[] label_put_text(int x, int y, String text, int font, int size, int rotate,
                                        int multiplicity, int underline, int reverse) {
        StringBuilder sb = new StringBuilder();
        String cmd;
        switch (rotate) {
            case 1:
                cmd = "TEXT90";
                break;
            case 2:
                cmd = "TEXT180";
                break;
            case 3:
                cmd = "TEXT270";
                break;
            default:
                cmd = "TEXT";
                break;
        }
        if (multiplicity > 0) {
            sb.append("SETMAG ").append(multiplicity).append(' ').append(multiplicity).append("\r\n");
        }
        if (underline != 0) {
            sb.append("UNDERLINE ON\r\n");
        }
        sb.append(cmd).append(' ').append(font).append(' ').append(size).append(' ')
                .append(x).append(' ').append(y).append(' ').append(text == null ? "" : text).append("\r\n");
        if (underline != 0) {
            sb.append("UNDERLINE OFF\r\n");
        }
        if (multiplicity > 0) {
            sb.append("SETMAG 0 0\r\n");
        }
        if (reverse != 0 && text != null) {
            int w = text.getBytes(GBK).length * 12;
            sb.append("INVERSE-LINE ").append(x).append(' ').append(y).append(' ')
                    .append(x + w).append(' ').append(y).append(' ').append(24).append("\r\n");
        }
        return bytes(sb.toString());
    }

    /** 线条：width 为线宽，bold 时加倍 */
    public static byte[] label_put_lines(int width, int startX, int startY, int endX, int endY, boolean bold) {
        int w = bold ? width * 2 : width;
        return bytes("LINE " + startX + " " + startY + " " + endX + " " + endY + " " + w + "\r\n");
    }

    /** 打印：num 张数（0 为 1 张） */
    public static byte[] label_print(int num, int pageId) {
        StringBuilder sb = new StringBuilder("FORM\r\n");
        int copies = Math.max(1, num);
        for (int i = 0; i < copies; i++) {
            sb.append("PRINT\r\n");
        }
        return bytes(sb.toString());
    }
}
