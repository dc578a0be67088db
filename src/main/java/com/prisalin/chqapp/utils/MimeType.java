/*
 * Turns one entry of a file-picker accept list into a MIME type, passing through entries that are
 * already MIME types and looking up extensions through Android's MimeTypeMap.
 */
package com.prisalin.chqapp.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * 文件选择器 accept 值到 MIME 类型的转换
 */
public class MimeType {

    private MimeType() {
    }

    /**
     * @param suffix accept 中的一项：后缀（".pdf"、"pdf"）或已是 MIME 类型（"image/*"）
     * @return MIME 类型；无法识别时为 "*&#47;*"
     */
    public static String getMimeTypeForSuffix(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return "*/*";
        }
        String value = suffix.trim().toLowerCase(Locale.ROOT);
        if (value.contains("/")) {
            return value;
        }
        if (value.startsWith(".")) {
            value = value.substring(1);
        }
        // MimeTypeMap needs a bare lower-case extension, e.g. ".PDF" becomes "pdf", which gives
        // "application/pdf".
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(value);
        return TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
    }
}
