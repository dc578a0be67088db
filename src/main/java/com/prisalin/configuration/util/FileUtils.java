/*
 * Reads a whole asset into memory and decodes it as UTF-8; a missing asset or a read error reaches
 * the caller as IOException.
 */
package com.prisalin.configuration.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 配置文件读取
 */
public class FileUtils {

    /**
     * 读取 assets 下的文本文件
     *
     * @throws IOException 文件不存在或读取失败
     */
    public static String getAssetsFile(String fileName, Context context) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // read() returns -1 at end of stream, and only the len bytes actually read are copied,
            // so a short final read adds no stale bytes.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
