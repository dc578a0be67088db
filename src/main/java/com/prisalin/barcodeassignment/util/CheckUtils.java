package com.prisalin.barcodeassignment.util;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class CheckUtils {

    /** 可带负号的整数，如 "12"、"-5"；单独的 "-" 或空串不算 */
    private static final Pattern NUMERIC = Pattern.compile("-?[0-9]+");

    private CheckUtils() {
    }

    /**
     * 是否为整数（可带负号）
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }
}
