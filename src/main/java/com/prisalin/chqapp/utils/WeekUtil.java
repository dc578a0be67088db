/*
 * Monday-based week calculations using java.util.Calendar. One method returns the formatted
 * Monday-to-Sunday range of the previous week, and the other returns a date's week number.
 */
package com.prisalin.chqapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 周相关的日期工具（周一为一周的第一天）
 */
public class WeekUtil {

    private WeekUtil() {
    }

    /**
     * 给定日期的上一周（周一至周日），返回 "开始,结束"，按 sdf 的格式输出。
     * 例：2024-05-15（周三） -> "2024-05-06,2024-05-12"
     */
    public static String getLastWeekTimeInterval(SimpleDateFormat sdf, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        // 距本周周一的天数：周一 0 … 周日 6
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Moves back to this week's Monday and then seven more days, so a Wednesday moves back 9
        // days. Adding 6 below then reaches that week's Sunday.
        calendar.add(Calendar.DATE, -offset - 7);
        String start = sdf.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        String end = sdf.format(calendar.getTime());
        return start + "," + end;
    }

    /**
     * 给定日期是一年中的第几周（周一为一周的开始）
     */
    public static int getWeekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day and at least four days required in week 1, the numbering
        // follows ISO 8601. Early January can therefore report week 52 or 53, and late December
        // can report week 1.
        calendar.setMinimalDaysInFirstWeek(4);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
}
