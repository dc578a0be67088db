/*
 * Splits a Weex script address of the form module/path into its two parts, after trimming spaces,
 * cutting off any query string and removing leading slashes.
 */
package com.prisalin.zcache.util;

import android.text.TextUtils;

/**
 * Weex 地址解析：js 地址形如 "模块名/文件路径"，如 "wlsc/index.js"
 */
public class WxUrlUtil {

    /**
     * Null or empty input becomes an empty string, so indexOf in both callers finds no slash and
     * they return null.
     */
    private static String normalize(String jsSource) {
        if (TextUtils.isEmpty(jsSource)) {
            return "";
        }
        String s = jsSource.trim();
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        // A loop rather than one check, so "//wlsc/index.js?v=1" also ends up as "wlsc/index.js".
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        return s;
    }

    /**
     * @return 模块名（第一段），没有 "/" 时为 null
     */
    public static String getModuleName(String jsSource) {
        String s = normalize(jsSource);
        int index = s.indexOf('/');
        // An index of 0 cannot occur after normalize, but a missing slash (-1) means there is no
        // module, as in "index.js".
        if (index <= 0) {
            return null;
        }
        return s.substring(0, index);
    }

    /**
     * @return 模块内的文件路径（第一段之后），没有时为 null
     */
    public static String getSuffixRes(String jsSource) {
        String s = normalize(jsSource);
        int index = s.indexOf('/');
        // A trailing slash, as in "wlsc/", leaves no file path, so null is returned instead of an
        // empty string.
        if (index <= 0 || index == s.length() - 1) {
            return null;
        }
        return s.substring(index + 1);
    }
}
