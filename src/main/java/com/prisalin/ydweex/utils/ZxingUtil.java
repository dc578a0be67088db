/*
 * Draws ZXing-encoded barcodes into ARGB bitmaps. The QR overloads all reach the five-argument
 * one, which encodes the text as a UTF-8 QR matrix and paints set modules in the given colour over
 * a transparent background. When a logo is given, that method hands the result to addLogo, which
 * overlays the logo in the centre scaled to a fifth of the width. creatBarcode encodes CODE_128
 * and paints black on white.
 */
package com.prisalin.ydweex.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class ZxingUtil {
    /**
     * 生成二维码Bitmap
     *
     * @param content  内容
     * @param widthPix 图片宽度
     * @param heightPix 图片高度
     * @return bitmap
     */
    public static Bitmap creatQrcode(String content, int widthPix, int heightPix) {
        return creatQrcode(content, widthPix, heightPix, Color.BLACK, null);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content          内容
     * @param widthPix        图片宽度
     * @param heightPix         图片高度
     * @param logoBm        缩略图
     * @return bitmap
     */
    public static Bitmap creatQrcode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        return creatQrcode(content, widthPix, heightPix, Color.BLACK, logoBm);
    }

    /**
     * 生成二维码Bitmap
     * @param content           内容
     * @param widthPix         图片宽度
     * @param heightPix          图片高度
     * @param color          二维码颜色
     * @param logo 二维码中心的Logo图标
     * @return bitmap
     */
    public static Bitmap creatQrcode(String content, int widthPix, int heightPix, int color, Bitmap logo) {
        /*
         * 配置参数
         */
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is the highest error correction, which lets the code still scan with its centre
        // covered by a logo; MARGIN 1 keeps a quiet zone one module wide.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            /*
             * 生成二维矩阵
             */
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // The matrix can be larger than requested when the size is too small for the code, so
            // the bitmap follows the matrix dimensions, not the arguments.
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            /*
             * 生成二维码
             */
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Unset modules keep the array's default 0, which is fully transparent in
                    // ARGB_8888, so whatever the code is drawn over shows through.
                    if (matrix.get(x, y)) {
                        pixels[(y * matrixWidth) + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return (logo == null) ? bitmap : addLogo(bitmap, logo);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 条形码
     * @param barcode 内容
     * @param width 图片宽度
     * @param height 图片高度
     * @return bitmap
     */
    public static Bitmap creatBarcode(String barcode, int width, int height) {
        BitMatrix matrix = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            matrix = writer.encode(barcode, BarcodeFormat.CODE_128, width, height, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Every pixel is written here, black for set modules and white otherwise, so
                // unlike the QR path the background is opaque.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /**
     * 在二维码中间添加Logo图案
     * @param qrSrc 二维码Bitmap
     * @param logo 缩略图
     * @return 混合后的二维码Bitmap
     */
    private static Bitmap addLogo(Bitmap qrSrc, Bitmap logo) {
        // Returns null when the QR bitmap is null or empty or drawing fails, and returns the QR
        // bitmap unchanged when the logo is null or empty.
        if (qrSrc == null) return null;
        if (logo == null) return qrSrc;
        Bitmap newBitmap = null;
        //二维码的宽、高
        int qrWidth = qrSrc.getWidth();
        int qrHeight = qrSrc.getHeight();
        //logo的宽、高
        int LogoWidth = logo.getWidth();
        int LogoHeight = logo.getHeight();
        if (qrWidth == 0 || qrHeight == 0) return null;
        if (LogoWidth == 0 || LogoHeight == 0) return qrSrc;

        //logo大小为二维码大小的1/5
        float scaleFactor = qrWidth * 1.0f / 5f / LogoWidth;
        try {
            newBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(qrSrc, 0, 0, null);
            // Scaling around the centre and then drawing the logo at its unscaled centred position
            // keeps it centred: in the example it spans 150 to 350 before scaling and 200 to 300
            // after, 100 pixels wide.
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - LogoWidth) / 2, (qrHeight - LogoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }
}
