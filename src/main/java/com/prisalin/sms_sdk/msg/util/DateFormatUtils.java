/*
 * Formats and parses dates with SimpleDateFormat under the China locale. Each call creates its own
 * formatter, so no formatter instance is shared between threads. Parse failures come back as the
 * input string or 0 rather than as exceptions.
 */
package com.prisalin.sms_sdk.msg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateFormatUtils {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYM = "yyyy-MM";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatdd = "dd";

    private DateFormatUtils() {
    }

    /**
     * 当前时间按 format 格式化
     */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A null date returns "" above instead of throwing.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 把 from 格式的时间字符串转成 to 格式；解析不了时返回原串
     */
    public static String getTransformDate(String time, String from, String to) {
        if (time == null) {
            return "";
        }
        try {
            // If parsing fails, the original text comes back unchanged. A null time returns ""
            // instead.
            Date date = new SimpleDateFormat(from, Locale.CHINA).parse(time);
            // Example: converting from the full pattern to HH:mm keeps only the hour and minute.
            return getStringByFormat(date, to);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒；解析不了时返回 0
     */
    public static long formatTimeToMillisecond(String time) {
        try {
            // A null time makes parse throw. The broad catch turns that into 0, as it does for bad
            // text.
            return new SimpleDateFormat(dateFormatYMDHMS, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 今天起第 index 天（0 今天，1 明天，2 后天）的 "yyyy-MM-dd"
     */
    public static String getNear3Days(int index) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over month and year ends, so adding 1 on the last day of a month gives
        // the first day of the next month. A negative index gives past days.
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return getStringByFormat(calendar.getTime(), dateFormatYMD);
    }
}
