/*
 * Encrypts text with Triple DES (CBC mode, PKCS5 padding) and returns it as Base64, and reverses
 * that in decode. Both methods build the key the same way and use the same fixed IV, so decode
 * only restores text that encode produced with the same key string.
 */
package com.prisalin.chqapp.utils;

import cn.hutool.core.codec.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ThreeDESUtil {
	private static final String encoding = "utf-8";
	
	private static final String iv = "EXu5O7Bw";
	
	public static String encode(String data, String key) throws Exception {
		// The key string's bytes, in the platform default charset, must number at least 24, or
		// DESedeKeySpec throws InvalidKeyException; only the first 24 bytes are used.
		DESedeKeySpec dKey = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dKey);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, securekey, ivSpec);
		byte[] enData = cipher.doFinal(data.getBytes(encoding));
		return Base64.encode(enData);
	}
	
	public static String decode(String data, String key) throws Exception {
		DESedeKeySpec dKey = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dKey);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
		cipher.init(Cipher.DECRYPT_MODE, securekey, ivSpec);
		byte pData[] = cipher.doFinal(Base64.decode(data));
		return new String(pData, encoding);
	}		
}
