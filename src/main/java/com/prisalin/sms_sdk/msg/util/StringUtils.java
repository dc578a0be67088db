/*
 * String helpers. The two emptiness checks delegate to the other package's StringUtils, while
 * digit stripping and emoji detection are done locally.
 */
package com.prisalin.sms_sdk.msg.util;

/**
 * 字符串工具；空串判断交给主工程的 com.prisalin.chqapp.utils.StringUtils
 */
public class StringUtils {
    private StringUtils() {
    }

    /** null、空白或 "null" 为空 */
    public static boolean isEmpty(String str) {
        return com.prisalin.chqapp.utils.StringUtils.isEmpty(str);
    }

    /** 非 null、非空白，且不是 "null"、"(null)"、"<null>" */
    public static boolean strNotNull(String str) {
        return com.prisalin.chqapp.utils.StringUtils.strNotNull(str);
    }

    /**
     * 只留下数字（如把手机号里的空格、横线、+ 去掉）；null 为空串
     */
    public static String getReplaceNO(String str) {
        if (str == null) {
            return "";
        }
        // Example: "+86 138-0000-0000" becomes "8613800000000". Any text with no digits becomes
        // "".
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * 是否含表情符号（辅助平面字符、杂项符号与装饰符号、变体选择符、零宽连接符）
     */
    public static boolean isContainMsgEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The check runs per UTF-16 char, so any character outside the Basic Multilingual
            // Plane counts, because either half of its surrogate pair matches. That includes rare
            // CJK ideographs as well as emoji.
            if (Character.isSurrogate(c)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF)
                    || c == 0x200D
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || c == 0x20E3) {
                return true;
            }
        }
        return false;
    }
}
