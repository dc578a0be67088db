/*
 * Null-tolerant emptiness check for any Collection, treating null the same as no elements.
 */
package com.prisalin.yysmsnewsdk.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * 集合为 null 或没有元素
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
