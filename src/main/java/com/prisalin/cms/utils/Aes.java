/*
 * Encrypts a UTF-8 string with AES through the standard JCE Cipher and returns the result as
 * Base64 text.
 */
package com.prisalin.cms.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加密，结果 Base64（不换行）；key 须为 16、24 或 32 字节，否则抛出异常
 */
public class Aes {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String aesEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key length is measured in UTF-8 bytes, not characters. Sixteen ASCII characters give
        // AES-128, but a single multi-byte character changes the length.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP leaves out line breaks, so the result can go on one line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
