/*
 * Wraps a native encryption library and local message digests. initEncyptLib hands the app id,
 * keys, time and token to the native library and reports whether it returned 0. encryptData,
 * decryptStringData and decryptData pass strings through the native cipher. Their failure results
 * differ: an empty string, a toast, or the unchanged input. encryptPassword chains MD5 and SHA-1
 * hex digests computed in Java.
 */
package com.prisalin.func_security;

import android.content.Context;
import android.widget.Toast;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.prisalin.dp.newydedcrption.NewNativeEncryption;
import com.prisalin.func_security.uitls.LogUtils;
import com.prisalin.func_security.uitls.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class CryptoUtil {
    private static String TAG = CryptoUtil.class.getSimpleName();


    /**
     * 初始化 jni 动态库
     */
    public static boolean initEncyptLib(Context context, String app_id, int retValueType, String time, String token, String encode_public_key, String des_key, String secret_key) {
        // Both the public key and the DES key must be non-empty, or false is returned without
        // touching native code; secret_key is not checked.
        boolean isSuccess = false;
        if (encode_public_key == null || "".equals(encode_public_key)) {
            isSuccess = false;
        } else if (des_key == null || "".equals(des_key)) {
            isSuccess = false;
        } else {
            try {
                LogUtils.i(TAG, "start to init lib encypt");
                // The native call takes its arguments in a different order from this method's
                // parameters: public key, secret key, DES key, then time and token.
                int init_result = NewNativeEncryption.JNI_EDCodeInstance(context, app_id, retValueType, encode_public_key,
                        secret_key, des_key, time, token);
                // Only a native return code of 0 counts as success; any other code is logged and
                // reported as false.
                if (0 == init_result) {
                    LogUtils.i(TAG, "init encypt successfully");
                    isSuccess = true;
                } else {
                    isSuccess = false;
                    LogUtils.e(TAG, "failed to init encypt ,code:" + init_result);
                }
            } catch (Exception e) {
                // Exceptions from the native call are logged and turned into false rather than
                // thrown.
                isSuccess = false;
                LogUtils.e(TAG, "failed to init encypt:" + e.toString());
            }
        }

        return isSuccess;
    }

    /**
     * 加密
     */
    public static String encryptData(Context context, String appId, String data) {
        // Null or empty input returns "" without calling native code.
        if (StringUtils.isEmpty(data)) {
            return "";
        }
        try {
            String encrypt_result = NewNativeEncryption.JNI_IEncrypt(context, data, appId);
            if (StringUtils.isEmpty(encrypt_result)) {
                // An empty native result is treated as an account problem: a short toast asks the
                // user to log in again, and "" is returned.
                Toast.makeText(context, "检测到您的账户异常请重新登录,请重新登录", Toast.LENGTH_SHORT).show();
                return "";
            }
            return encrypt_result;

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions also yield "", but without the toast.
            return "";
        }
    }

    public static String decryptStringData(Context context, String appId, String encryptData) {
        if (StringUtils.isEmpty(encryptData)) {
            return "";
        }

        String decryptData = null;
        try {
            decryptData = NewNativeEncryption.JNI_IDecrypt(context, encryptData, appId);
            if (StringUtils.isEmpty(decryptData)) {
                return "";
            }
        } catch (Exception e) {
            LogUtils.e("TAG", "decrypt data failed" + e.toString());
            // On an exception the ciphertext is returned unchanged, unlike encryptData, which
            // returns "".
            return encryptData;
        }
        return decryptData;
    }

    /**
     * Expects a JSON object text whose "body" field holds ciphertext. The body is decrypted,
     * parsed as a JSON object and put back in place, so {"code":0,"body":"<cipher>"} becomes
     * {"code":0,"body":{...}}.
     */
    public static String decryptData(Context context, String appId, String encryptData) {
        if (StringUtils.isEmpty(encryptData)) {
            return "";
        }

        try {
            // Input that is not a JSON object, or that has no "body" key, throws here or on the
            // next getString; the catch below then returns the input unchanged.
            JSONObject jsonObject = new JSONObject(encryptData);
            if (StringUtils.notNull(jsonObject)) {
                String body = jsonObject.getString("body");
                if (StringUtils.isEmpty(body)) {
                    return "";
                }

                String decyptedBodyData = NewNativeEncryption.JNI_IDecrypt(context, body, appId);
                if (StringUtils.isEmpty(decyptedBodyData)) {
                    return "";
                }
                // The decrypted text must itself be a JSON object, otherwise the same fallback
                // returns the original input.
                jsonObject.put("body", new JSONObject(decyptedBodyData));
                LogUtils.i("TAG", "decrypt data success");
                return !(jsonObject instanceof JSONObject) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject);
            }

        } catch (Exception e) {
            LogUtils.e("TAG", "decrypt data failed" + e.toString());
            return encryptData;
        }
        // Reached only when the notNull check on the parsed object fails.
        return "";
    }

    /**
     * 密码加密
     */
    public static String encryptPassword(String password) {
        // MD5 hex of the password, then SHA-1 hex of that text, then MD5 hex again, giving 32
        // lowercase hex characters.
        String md5 = doMD5X32Encrypt(password);
        String sha1 = doSHAR1Encrypt(md5);
        md5 = doMD5X32Encrypt(sha1);

        return md5;
    }

    /**
     * MD5 32加密
     */
    public static String doMD5X32Encrypt(String strSrc) {
        MessageDigest md5 = null;
        String strDes = null;

        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which on Android is UTF-8; a null input
            // throws NullPointerException, which is not caught here.
            md5.update(strSrc.getBytes());
            byte[] bt = md5.digest();
            int tmp;
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < bt.length; i++) {
                // 每个字节转为两位十六进制
                tmp = bt[i];
                if (tmp < 0) {
                    // Java bytes are signed, so adding 256 maps, for example, -1 to 255, which
                    // prints as "ff".
                    tmp += 256;
                }
                if (tmp < 16) {
                    // Values below 16 get a leading zero (10 becomes "0a"), keeping two characters
                    // per byte: 16 bytes give 32 characters.
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(tmp));
            }
            strDes = md5StrBuff.toString(); // to HexString
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null only if the MD5 algorithm is unavailable.
        return strDes;
    }

    /**
     * SHAR1加密
     */
    public static String doSHAR1Encrypt(String decript) {
        MessageDigest digest = null;
        String strDes = null;
        try {
            digest = java.security.MessageDigest.getInstance("SHA-1");
            digest.update(decript.getBytes());

            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            // 字节数组转换为 十六进制 数

            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF has the same effect as adding 256 above; the 20 SHA-1 bytes
                // give 40 hex characters.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            strDes = hexString.toString(); // to HexString
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return strDes;
    }
}
