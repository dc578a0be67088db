/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, and exchanges
 * ciphertext as Base64 without line breaks. The passphrase is not used directly. Each call derives
 * a 128-bit key from the first 16 bytes of its SHA-256 digest, so encode and decode agree only
 * between instances built with the same passphrase. Checked crypto exceptions are rethrown as
 * RuntimeException.
 */
package com.prisalin.chqapp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 */
public class AESUtil {

    /**
     * 算法/模式/补码方式
     */
    public static final String INSTANCE = "AES/ECB/PKCS5Padding";

    public static final String AES = "AES";

    /**
     * This passphrase is hashed again through genSecretKey on every encode and decode call.
     */
    private final String secretKey;

    public AESUtil(String secretKey) {
        this.secretKey = secretKey;
    }

    public String encode(String plaintext) {
        Cipher cipher;
        try {
            // 创建密码器
            cipher = Cipher.getInstance(INSTANCE);
            // 初始化为加密模式密码器
            cipher.init(Cipher.ENCRYPT_MODE, genSecretKey(secretKey));
            // 加密
            byte[] result = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line, and decode reads it with the same flag.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException |
                 BadPaddingException e) {
            throw new RuntimeException("AES加密异常", e);
        }
    }

    /**
     * A wrong passphrase or damaged ciphertext normally fails the padding check, which is rethrown
     * as RuntimeException.
     */
    public String decode(String ciphertext) {
        Cipher cipher;
        try {
            // 创建密码器
            cipher = Cipher.getInstance(INSTANCE);
            // 初始化为解密模式密码器
            cipher.init(Cipher.DECRYPT_MODE, genSecretKey(secretKey));
            // 解密
            byte[] result = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException |
                 BadPaddingException e) {
            throw new RuntimeException("AES解密异常", e);
        }
    }

    public static SecretKey genSecretKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Only bytes 0 to 15 of the 32-byte digest are kept, which makes the key AES-128.
            return new SecretKeySpec(bytes, 0, 16, AES);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("CryptUtil#genSecretKey异常", e);
        }
    }
}
