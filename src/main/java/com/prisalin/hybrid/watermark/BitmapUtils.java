/*
 * Reads a bitmap's pixels as packed ARGB ints and splits each one into separate channel values,
 * one int per channel, for watermark processing.
 */
package com.prisalin.hybrid.watermark;

import android.graphics.Bitmap;

/**
 * 盲水印用的像素工具
 */
class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * @return 按行排列的 ARGB 像素
     */
    static int[] getBitmapPixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array needs width*height ints, so a 1000x1000 bitmap takes one million. A stride
        // equal to the width keeps the rows back to back.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * 每个像素拆成 A、R、G、B 四个分量，结果长度为像素数的 4 倍
     */
    static int[] pixel2ARGBArray(int[] pixels) {
        int[] argb = new int[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Each channel is shifted down and masked to 0..255. For 0x80FF0000 the four entries
            // are 128, 255, 0, 0, in A, R, G, B order.
            argb[i * 4] = (p >>> 24) & 0xff;
            argb[i * 4 + 1] = (p >> 16) & 0xff;
            argb[i * 4 + 2] = (p >> 8) & 0xff;
            argb[i * 4 + 3] = p & 0xff;
        }
        return argb;
    }
}
