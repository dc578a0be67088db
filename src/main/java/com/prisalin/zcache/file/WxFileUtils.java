/*
 * File helpers for the Weex cache. They read a UTF-8 text file whole, copy a bundled asset into a
 * directory, and delete a file or directory tree depth-first. Each reports failure as null or
 * false rather than by throwing.
 */
package com.prisalin.zcache.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Weex 缓存文件读写
 */
public class WxFileUtils {

    /**
     * 读取文本文件（UTF-8），失败时返回 null
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        // The whole file is buffered in memory before decoding, so a multi-byte character split
        // across chunks still decodes correctly.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把 assets 下的文件复制到目标目录（同名覆盖）
     *
     * @return 是否复制成功；assets 中没有该文件时返回 false
     */
    public static boolean doAssetsCopy(Context context, String assetName, String destDir) {
        File dir = new File(destDir);
        // If the directory is missing and cannot be created, the method returns false before the
        // asset is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File dest = new File(dir, assetName);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            // dest is removed on any failure, so no truncated copy is left. This includes an older
            // copy of the same name when the asset itself cannot be opened.
            dest.delete();
            return false;
        }
    }

    /**
     * 删除文件或目录（递归）
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // A missing file gives false, unlike clearCache, which treats a missing directory as
        // success.
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because a non-empty directory cannot be removed. Their
        // results are ignored, so only the removal of the top entry decides the return value.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
