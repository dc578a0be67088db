/*
 * Keeps only printable ASCII, e.g. {0x0D,'A',' ','B',0x0A} becomes "A B"; null gives an empty
 * string.
 */
package com.prisalin.print.util;

/**
 * 字节工具
 */
public class Util {

    /**
     * 字节按ASCII转成字符串，去掉控制字符（回车、换行等）
     */
    public static String byteASCIIstr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking turns negative bytes into 128 to 255, which fall outside 0x20 to 0x7E and
            // are dropped.
            int c = b & 0xFF;
            if (c >= 0x20 && c < 0x7F) {
                sb.append((char) c);
            }
        }
        return sb.toString().trim();
    }
}
