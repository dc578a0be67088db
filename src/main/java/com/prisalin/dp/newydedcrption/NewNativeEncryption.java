/*
 * Loads the native library once when the class initializes and exposes its three entry points
 * through static wrappers. Each wrapper calls checkLoaded() first, so after a load failure the
 * stored load error arrives as the cause of the exception rather than an UnsatisfiedLinkError at
 * the native call. isLoaded() lets callers test availability without catching anything.
 */
package com.prisalin.dp.newydedcrption;

import android.content.Context;
import android.util.Log;

/**
 * 加解密 jni 动态库的 Java 封装。动态库加载失败时每个方法都抛出 IllegalStateException，
 * 由调用方按失败处理（初始化失败、加密结果为空）。
 */
public class NewNativeEncryption {
    private static final String TAG = "NewNativeEncryption";
    private static final String LIB_NAME = "newydedcrption";
    /**
     * Written only in the static initializer, which the JVM runs once before any other use of the
     * class, so reads need no locking.
     */
    private static boolean sLoaded;
    private static Throwable sLoadError;

    static {
        // Catching Throwable covers UnsatisfiedLinkError, so a missing library cannot make class
        // initialization fail and break every later access.
        try {
            System.loadLibrary(LIB_NAME);
            sLoaded = true;
        } catch (Throwable e) {
            sLoaded = false;
            sLoadError = e;
            Log.e(TAG, "load lib" + LIB_NAME + " failed: " + e);
        }
    }

    public static boolean isLoaded() {
        return sLoaded;
    }

    private static void checkLoaded() {
        if (!sLoaded) {
            throw new IllegalStateException("native library " + LIB_NAME + " not loaded", sLoadError);
        }
    }

    /**
     * 初始化加解密实例，返回 0 表示成功
     */
    public static int JNI_EDCodeInstance(Context context, String appId, int retValueType, String publicKey,
                                         String secretKey, String desKey, String time, String token) {
        checkLoaded();
        return nativeEDCodeInstance(context, appId, retValueType, publicKey, secretKey, desKey, time, token);
    }

    public static String JNI_IEncrypt(Context context, String data, String appId) {
        checkLoaded();
        return nativeIEncrypt(context, data, appId);
    }

    public static String JNI_IDecrypt(Context context, String data, String appId) {
        checkLoaded();
        return nativeIDecrypt(context, data, appId);
    }

    private static native int nativeEDCodeInstance(Context context, String appId, int retValueType, String publicKey,
                                                   String secretKey, String desKey, String time, String token);

    private static native String nativeIEncrypt(Context context, String data, String appId);

    private static native String nativeIDecrypt(Context context, String data, String appId);
}
