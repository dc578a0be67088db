/*
 * Makes strings of random decimal digits from one shared java.util.Random.
 */
package com.prisalin.sms_sdk.msg.util;

import java.util.Random;

/**
 * 数字工具
 */
public class MathUtils {
    private static final Random RANDOM = new Random();

    private MathUtils() {
    }

    /**
     * length 位随机数字串（可以 0 开头）
     */
    public static String getRandom(int length) {
        // Example: a length of 4 can give "0372". A length of 0 gives "", and a negative length
        // throws from the StringBuilder constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
