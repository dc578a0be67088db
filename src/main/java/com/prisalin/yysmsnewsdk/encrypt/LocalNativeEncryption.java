/*
 * Loads the native library once, when the class is first initialized, and records whether that
 * worked. Each public wrapper checks that flag before calling its native method, so a failed load
 * shows up as an IllegalStateException carrying the original load error rather than an
 * UnsatisfiedLinkError.
 */
package com.prisalin.yysmsnewsdk.encrypt;

import android.content.Context;
import android.util.Log;

/**
 * 网关报文加密 jni 动态库的 Java 封装。动态库加载失败时每个方法都抛出 IllegalStateException，
 * 由调用方按失败处理（EncryptUtil：初始化失败、加密结果为空）。
 */
public class LocalNativeEncryption {
    private static final String TAG = "LocalNativeEncryption";
    private static final String LIB_NAME = "yysmsencrypt";
    /**
     * Written only by the static initializer. sLoadError stays null when loading succeeds.
     */
    private static boolean sLoaded;
    private static Throwable sLoadError;

    static {
        // Catches Throwable because loadLibrary reports a missing or incompatible library as
        // UnsatisfiedLinkError, which is an Error. Catching it keeps class initialization from
        // failing, so later calls can still report the cause.
        try {
            System.loadLibrary(LIB_NAME);
            sLoaded = true;
        } catch (Throwable e) {
            sLoaded = false;
            sLoadError = e;
            Log.e(TAG, "load lib" + LIB_NAME + " failed: " + e);
        }
    }

    private static void checkLoaded() {
        if (!sLoaded) {
            throw new IllegalStateException("native library " + LIB_NAME + " not loaded", sLoadError);
        }
    }

    /**
     * 初始化加密实例，返回 0 表示成功
     */
    public static int JNI_EDCodeInstance(Context context, String ip, int port, String token, String version,
                                         String publicKey, String appId, String environment) {
        checkLoaded();
        return nativeEDCodeInstance(context, ip, port, token, version, publicKey, appId, environment);
    }

    public static String JNI_IEncrypt(Context context, String data, String appId) {
        checkLoaded();
        return nativeIEncrypt(context, data, appId);
    }

    /**
     * The native entry points are private, so code outside this class can reach them only through
     * the checked wrappers above.
     */
    private static native int nativeEDCodeInstance(Context context, String ip, int port, String token, String version,
                                                   String publicKey, String appId, String environment);

    private static native String nativeIEncrypt(Context context, String data, String appId);
}
