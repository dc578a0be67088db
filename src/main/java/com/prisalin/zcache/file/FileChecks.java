/*
 * Computes a file's MD5 by streaming it in 8 KB chunks and formatting the digest as lowercase hex.
 */
package com.prisalin.zcache.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件校验
 */
public class FileChecks {

    /**
     * 文件 md5（32 位小写十六进制），文件不存在或读取失败时返回 ""
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // "%02x" on b & 0xff gives an unsigned, zero-padded pair, so byte 0x0a becomes
                // "0a", -1 becomes "ff", and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a missing MD5 algorithm, returns "" like a missing file does.
            return "";
        }
    }
}
