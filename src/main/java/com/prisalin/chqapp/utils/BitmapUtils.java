/*
 * Decodes a Base64 string with default flags into a Bitmap through an instrumented BitmapFactory
 * wrapper.
 */
package com.prisalin.chqapp.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;

public class BitmapUtils {

    /**
     * 将Base64编码字符串转化为图片
     */
    public static Bitmap Base64ToBitmap(String string) {
        // Stays null if anything throws, such as malformed Base64; the exception is only printed.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
