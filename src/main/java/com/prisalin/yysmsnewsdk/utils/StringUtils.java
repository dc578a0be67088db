/*
 * Blank check over any number of strings. For example isEmpty("a", " ") is true, and calling it
 * with no arguments is also true.
 */
package com.prisalin.yysmsnewsdk.utils;

public class StringUtils {
    private StringUtils() {
    }

    /** 任一参数为 null、空串或只有空白时为空 */
    public static boolean isEmpty(String... strs) {
        if (strs == null || strs.length == 0) {
            return true;
        }
        for (String str : strs) {
            if (str == null || str.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }
}
