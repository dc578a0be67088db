/*
 * DES in CBC mode with PKCS5 padding, for strings and for files, with the key taken from a key
 * string and a fixed IV constant. String methods encrypt to Base64 text and decrypt back from it,
 * and file methods stream through cipher streams in 1024-byte chunks. encryptData layers two
 * passes. First the data is wrapped in JSON and encrypted with the app secret plus a timestamp.
 * Then the timestamp and that ciphertext are wrapped and encrypted with the plain secret, so a
 * receiver has to undo the outer pass first.
 */
package com.prisalin.ydtbox.ydtb.util;

import android.util.Base64;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.prisalin.ydtbox.ydtb.config.YdtbConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

// 支持文件 / 字符串
// 加密和解密、解密和加密是对称的(可互逆)
public class DESUtil {

    /**
     * Encrypt and decrypt must agree on this mode and padding, as on the IV below, or decryption
     * fails or yields garbage.
     */
    private static final String CIPHER_ALGORITHM = "DES/CBC/PKCS5Padding";

    private static final String ALGORITHM = "DES";

    /**
     * CBC with DES needs exactly one 8-byte block as IV, so this must stay eight single-byte UTF-8
     * characters or cipher.init throws.
     */
    private static final String IV_PARAMETER = "12345678";

    private static final String CHARSET = "utf-8";

    // 加密、解密使用同一个密钥
    private static Key generateKey(String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes of the key bytes, so keys that share those bytes
        // give the same cipher key; fewer than 8 bytes throws.
        DESKeySpec dks = new DESKeySpec(key.getBytes(CHARSET));

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        Key securekey = keyFactory.generateSecret(dks);

        return securekey;
    }

    /**
     * 字符串 DES 加密，结果以 Base64 编码返回
     *
     * @param key  加密密钥
     * @param data 字符串
     * @return
     */
    public static String encrypt(String key, String data) {
        // Rejects short keys by throwing before the null-data check, so a short key fails even
        // when data is null.
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }

        // Null data passes through as null without touching the cipher.
        if (data == null)
            return null;
        try {

            Key deskey = generateKey(key);
            // 获取Cipher对象
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 加密操作(指定模式，设置密钥，)
            AlgorithmParameterSpec zeroIv = new IvParameterSpec(
                    IV_PARAMETER.getBytes(CHARSET));
            cipher.init(Cipher.ENCRYPT_MODE, deskey, zeroIv);// 加密
            // 加密之后的结果需要使用 base64 进行转义
            byte[] bytes = cipher.doFinal(data.getBytes(CHARSET));
            // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline. For example, 8
            // plaintext bytes pad to 16 cipher bytes, which become 24 Base64 characters plus that
            // newline.
            return new String(Base64.encode(bytes, 0));

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure after the checks prints the stack trace and returns the original data
            // unencrypted.
            return data;
        }
    }

    /**
     * 字符串 DES 解密
     *
     * @param key 和加密保持一致
     */
    public static String decrypt(String key, String data) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        if (data == null)
            return null;
        try {
            Key deskey = generateKey(key);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            AlgorithmParameterSpec zeroIv = new IvParameterSpec(
                    IV_PARAMETER.getBytes(CHARSET));
            cipher.init(Cipher.DECRYPT_MODE, deskey, zeroIv);
            // Expects Base64 text as produced by encrypt; DEFAULT decoding accepts its line
            // breaks.
            byte[] bytes = Base64.decode(data.getBytes(CHARSET), Base64.DEFAULT);

            // A wrong key or IV, or corrupted input, usually fails the padding check and lands in
            // the catch, which returns the input as given.
            return new String(cipher.doFinal(bytes), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }
    /*
     * 对于文件流的处理
     */
    /**
     * 加密文件
     *
     * @param key      加密密钥
     * @param srcFile  要加密的文件
     * @param destFile 加密后的文件
     * @return destFile
     */
    public static String encryptFile(String key, String srcFile,
                                     String destFile) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        Cipher cipher = null;
        InputStream is = null;
        OutputStream out = null;
        CipherInputStream cis = null;
        try {
            AlgorithmParameterSpec zeroIv = new IvParameterSpec(
                    IV_PARAMETER.getBytes(CHARSET));
            cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, generateKey(key), zeroIv);
            is = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);
            // Encryption happens as bytes are read; the final padded block comes out when the
            // source ends.
            cis = new CipherInputStream(is, cipher);
            byte[] buffer = new byte[1024];
            int r;
            // Copies ciphertext in chunks of up to 1024 bytes until the stream ends.
            while ((r = cis.read(buffer)) > 0) {
                out.write(buffer, 0, r);
            }
            cis.close();
            is.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing source file, returns null instead of the
            // destination path.
            return null;
        } finally {
            if (cis != null)
                try {
                    cis.close();
                } catch (IOException e) {
                }
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                }
        }
        return destFile;
    }

    /**
     * 解密文件
     *
     * @param key      和encrypFiile方法中得key保持一致
     * @param srcFile  要解密的文件
     * @param destFile 解密后得文件
     * @return
     */
    public static String decryptFile(String key, String srcFile,
                                     String destFile) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        Cipher cipher = null;
        OutputStream out = null;
        InputStream is = null;
        CipherOutputStream cos = null;
        try {
            File df = new File(destFile);
            // Creates missing parent directories and an empty destination file before the cipher
            // setup.
            if (!df.exists()) {
                df.getParentFile().mkdirs();
                df.createNewFile();
            }

            AlgorithmParameterSpec zeroIv = new IvParameterSpec(
                    IV_PARAMETER.getBytes(CHARSET));
            cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, generateKey(key), zeroIv);
            is = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);
            // Decryption happens as bytes are written, and the final block is processed only when
            // cos is closed in the finally block.
            cos = new CipherOutputStream(out, cipher);
            int r;
            byte[] buffer = new byte[1024];
            // A read returns -1 at end of file; a zero-length read keeps the loop going.
            while ((r = is.read(buffer)) >= 0) {
                cos.write(buffer, 0, r);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cos != null)
                try {
                    cos.close();
                } catch (IOException e) {
                }
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                }
        }
        return destFile;

    }// end of fun.

    /**
     * DES加密
     * <p>
     * 首先明文转DES加密，机密文以base64的编码格式传输
     */
    public static String getencrypt(String data) {
        // Single-layer string encryption keyed by the configured app secret, following the same
        // null and fallback rules as encrypt.
        return DESUtil.encrypt(YdtbConfig.getConfig("YDTB_APP_SECRET"), data);
    }

    // 先用“密钥+时间戳”加密数据，再把时间戳和密文一起用密钥加密
    public static String encryptData(String data){
        String SECRET = YdtbConfig.getConfig("YDTB_APP_SECRET");
        // One timestamp value serves both as the inner key suffix and as the temptime field, so
        // the outer layer carries the value that was appended to the inner key.
        long millis = System.currentTimeMillis();

        // For example, secret "abcdefgh" with millis 123 gives the key string "abcdefgh123".
        SECRET = SECRET + millis;
        try {
            JSONObject json = new JSONObject();
            // The inner plaintext is {"data": input}, so the input string appears JSON-escaped
            // inside it.
            json.put("data",data);

            String encrypted = DESUtil.encrypt(SECRET, JSONObjectInstrumentation.toString(json));
            Log.e(ConstantUtil.TAG,encrypted);

            JSONObject json2 = new JSONObject();
            // The outer plaintext holds the timestamp and the inner Base64 ciphertext side by
            // side.
            json2.put("temptime", millis);
            json2.put("obj", encrypted);
            Log.e(ConstantUtil.TAG,JSONObjectInstrumentation.toString(json2));

            // Resets to the plain secret for the outer pass.
            SECRET = YdtbConfig.getConfig("YDTB_APP_SECRET");
            data = DESUtil.encrypt(SECRET, JSONObjectInstrumentation.toString(json2));
            Log.e(ConstantUtil.TAG,encrypted);

            return data;
        } catch (Exception e) {
            // JSON errors and encrypt's short-key RuntimeException end here as null; cipher errors
            // do not, because encrypt returns its input instead.
            return null;
        }
    }

    public static void main(String[] args) {
    }

}// end of class def.
