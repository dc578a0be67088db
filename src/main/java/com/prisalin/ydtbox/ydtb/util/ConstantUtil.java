/*
 * Holds the log tag used by every Log call in these classes.
 */
package com.prisalin.ydtbox.ydtb.util;

public class ConstantUtil {
    public static String TAG = "YDTBAuth";//定义日志标题
}
