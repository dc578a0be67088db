/*
 * Encrypts a text with AES and returns the ciphertext as uppercase hex, so it can be placed into a
 * URL without further encoding; any failure yields an empty string.
 */
package com.prisalin.chqapp.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 跳转第三方 h5 时加密地址参数
 */
public class EncryptUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtil() {
    }

    /**
     * AES/ECB/PKCS5Padding 加密
     *
     * @param content 明文（null 视为空串）
     * @param key     密钥文本：UTF-8 字节不足 16 时补 0，超过 16 时取前 16 字节
     * @return 密文的大写十六进制文本（可直接拼入地址）；加密失败返回空串
     */
    public static String AESEncrypt(String content, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // PKCS5 padding rounds up to whole 16-byte blocks: 5 bytes of UTF-8 become 16 bytes
            // and 32 hex characters, and exactly 16 bytes become 32 bytes.
            byte[] encrypted = cipher.doFinal((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[encrypted.length * 2];
            for (int i = 0; i < encrypted.length; i++) {
                // The mask is needed because bytes are signed: 0xA7 is -89, -89 >> 4 is -6, and -6
                // & 0x0f is 10, giving 'A'.
                out[i * 2] = HEX[(encrypted[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[encrypted[i] & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
