/*
 * Path-based file helpers for UTF-8 text reads, whole-file replacement through a temp file,
 * recursive deletion, existence checks and copying an asset out. readFile reports problems as
 * IOException, while write, deleteFile and copyAssetsFile return false instead.
 */
package com.prisalin.filemanager.file;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具
 */
public class FileUtils {

    /**
     * 读取文本文件（UTF-8）
     *
     * @throws IOException 文件不存在或读取失败
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return readStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Buffers the whole stream before decoding, so a multi-byte UTF-8 character split across two
     * 8192-byte reads still decodes correctly.
     */
    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 覆盖写入文本文件，父目录不存在时创建；先写临时文件再改名，写一半不会留下坏文件
     *
     * @return 是否写入成功
     */
    public static boolean write(String path, String content) {
        // Null content is rejected, but an empty string is written as an empty file.
        if (TextUtils.isEmpty(path) || content == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The temp file sits beside the target, e.g. a/b.json becomes a/b.json.tmp, so the final
        // rename stays in one directory.
        File temp = new File(path + ".tmp");
        try {
            OutputStream out = new FileOutputStream(temp);
            try {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            // Reached only after the new content is fully written; returning false here leaves the
            // old file in place.
            if (file.exists() && !file.delete()) {
                return false;
            }
            return temp.renameTo(file);
        } catch (IOException e) {
            // On a write error the partial temp file is removed and the target is not touched.
            temp.delete();
            return false;
        }
    }

    /**
     * 删除文件或目录（含子文件）
     *
     * @return 删除后路径不再存在时为 true
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        deleteRecursive(file);
        // Success is judged by the path being gone, not by each delete() result, so a path that
        // never existed also returns true.
        return !file.exists();
    }

    private static void deleteRecursive(File file) {
        // Children go first because File.delete() fails on a non-empty directory; listFiles() may
        // return null, e.g. for an unreadable directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 把 assets 下的文件拷贝到 destPath
     *
     * @return 是否拷贝成功
     */
    public static boolean copyAssetsFile(Context context, String assetsFile, String destPath) {
        try {
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            // The mkdirs() result is ignored; a still missing parent surfaces as an IOException
            // from FileOutputStream and gives false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = context.getAssets().open(assetsFile);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
