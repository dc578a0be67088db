/*
 * Tests for blank strings. trim drops leading and trailing characters up to U+0020, so tabs and
 * newlines count as blank too.
 */
package com.prisalin.yyonekey.utils;

public class StringUtils {
    private StringUtils() {
    }

    /** null、空串或只有空白时为空 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
