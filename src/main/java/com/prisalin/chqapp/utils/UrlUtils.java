/*
 * Extracts a file name from a path or URL string. Characters above 255 are first percent-encoded
 * as UTF-8 bytes, then the string is parsed as a Uri and the text after the last slash of its path
 * is returned.
 */
package com.prisalin.chqapp.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * 文件地址处理
 */
public class UrlUtils {
    public static final String TAG = "UrlUtils";

    /**
     * Logs an error and returns null for empty input, for a path with no slash, or for one ending
     * in a slash; "/docs/report.pdf" yields "report.pdf".
     */
    public static String fetchFileNameByPath(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "文件地址不能为空");
            return null;
        }
        String utf8String = toUtf8String(url);
        String path = Uri.parse(utf8String).getPath();
        // 文件名为最后一个"/"之后的部分
        int lastSlash = path.lastIndexOf("/");
        if (lastSlash != -1) {
            String fileName = path.substring(lastSlash + 1);
            if (TextUtils.isEmpty(fileName)) {
                Log.e(TAG, "文件地址有误,文件名解析错误");
                return null;
            }
            return fileName;
        } else {
            Log.e(TAG, "文件地址有误");
            return null;
        }
    }

    /**
     * 字符串转UTF-8编码
     *
     * @param s 需要转码的字符串
     * @return 转码后的字符串
     */
    private static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Characters 0 to 255 are copied as-is; any other char becomes one %XX group per UTF-8
            // byte.
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so a byte of -28 becomes 228 and is written as "%E4".
                    if (k < 0) k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }
}
