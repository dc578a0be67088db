/*
 * Reads facts about the running app from the PackageManager: its package name, its label, its icon
 * as a Bitmap or as Base64 PNG text, and an MD5 of its first signing certificate. Each lookup that
 * can fail catches the exception, logs it under ConstantUtil.TAG, and returns an empty string or
 * null instead of throwing. A null result from getBitmap2 must not be passed to bitmapToBase64,
 * which calls compress on its argument.
 */
package com.prisalin.ydtbox.ydtb.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * 本应用信息：包名、名称、图标与签名 MD5，授权登录时交给魔盒
 */
public class MoheAppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // The label comes from this package's ApplicationInfo, and toString turns a styled
            // label into plain text.
            return pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (Exception e) {
            Log.d(ConstantUtil.TAG, e.getMessage(), e);
            return "";
        }
    }

    /**
     * 应用图标转为 Bitmap，取不到时返回 null
     */
    public static Bitmap getBitmap2(Activity activity) {
        try {
            Drawable icon = activity.getPackageManager().getApplicationIcon(activity.getPackageName());
            // A BitmapDrawable icon returns its own bitmap. Any other drawable, such as a vector
            // or adaptive icon, is drawn onto a new bitmap below.
            if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
                return ((BitmapDrawable) icon).getBitmap();
            }
            // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below
            // 1, so each side is clamped to at least 1. For example, -1 by -1 becomes a 1x1
            // bitmap.
            int w = Math.max(1, icon.getIntrinsicWidth());
            int h = Math.max(1, icon.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, w, h);
            icon.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            Log.d(ConstantUtil.TAG, e.getMessage(), e);
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the Base64 text
        // on one line with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 签名证书的 MD5（32 位小写十六进制），取不到时返回 ""
     */
    @SuppressWarnings("deprecation")
    public static String getRawSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // With no signatures there is nothing to hash, so the method returns the same empty
            // string as on failure.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each signed byte into 0..255, so %02x always gives two
                // lowercase digits. For example, byte -1 becomes ff, and 16 digest bytes give 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.d(ConstantUtil.TAG, e.getMessage(), e);
            return "";
        }
    }
}
