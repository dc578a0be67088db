/*
 * isEmpty uses trim(), so only characters up to U+0020 count as blank; notNull is a plain null
 * check.
 */
package com.prisalin.func_security.uitls;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * null、"" 或只有空白字符时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean notNull(Object obj) {
        return obj != null;
    }
}
