/*
 * Produces date label lists for charts: daily labels from a number of days ago up to now in two
 * formats, the last twelve months in two formats, and the Monday of the current week. Every
 * Calendar comes from getInstance, so the default time zone and locale apply.
 */
package com.prisalin.home.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.utils
 * @ClassName: DateUtils
 * @Description: 日期工具类
 */
public class DateUtils
{
    /**
     * 获取几天前到现在的日期
     *
     * @param daynum
     * @return
     */
    public static List<String> getDaysBetwwen(int daynum)
    {
        // Walks from now minus daynum days to now, inclusive, in fixed 86,400,000 ms steps rather
        // than calendar days. daynum 2 gives three labels (two days ago, yesterday, today), daynum
        // 0 gives one, and a negative value gives an empty list.
        List<String> days = new ArrayList<>();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DAY_OF_MONTH, -daynum);

        Calendar calendar = Calendar.getInstance();
        // Copies calendar1's instant; the end point is read afterwards, so it is never earlier
        // than the start.
        calendar.setTime(calendar1.getTime());

        Long time = calendar.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        Long next = calendar2.getTimeInMillis();

        //一天有86400秒
        Long tempTime = 86400000L;
        while (time <= next)
        {
            Date d = new Date(time);
            time = time + tempTime;
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(d));
        }
        return days;
    }

    /**
     * 获取几天前到现在的日期
     *
     * @param daynum
     * @return
     */
    public static List<String> getDaysBetwwen1(int daynum)
    {
        // Same walk as getDaysBetwwen, with two-digit month/day labels.
        List<String> days = new ArrayList<>();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DAY_OF_MONTH, -daynum);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(calendar1.getTime());

        Long time = calendar.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        Long next = calendar2.getTimeInMillis();

        //一天是86400秒
        Long tempTime = 86400000L;
        while (time <= next)
        {
            Date d = new Date(time);
            time = time + tempTime;
            days.add(new SimpleDateFormat("MM/dd").format(d));
        }
        return days;
    }

    /**
     * 获取前12个月的月份
     *
     * @return
     */
    public static List<String> getMonths()
    {
        String months[] = new String[12];
        Calendar calendar = Calendar.getInstance();
        // Pinning the day to 1 before stepping back stops a lenient Calendar on day 31 from
        // rolling forward into the wrong month.
        calendar.set(Calendar.DATE, 1);
        for (int i = 0; i < 12; i++)
        {
            // Filling from the last slot backward puts the oldest month first and the current
            // month last. Calendar months are 0-based, hence the +1, and there is no zero padding,
            // so March appears as 3.
            months[11 - i] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
            // In January this sets MONTH to -1, which the lenient Calendar rolls to December of
            // the previous year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(months);
    }

    /**
     * 获取前12个月的月份
     *
     * @return
     */
    public static List<String> getMonths1()
    {
        String months[] = new String[12];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        for (int i = 0; i < 12; i++)
        {
            // substring(2) of the four-digit year leaves its last two digits.
            months[11 - i] = String.valueOf(calendar.get(Calendar.YEAR)).substring(2) + "/" + (calendar.get(Calendar.MONTH) + 1);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        return Arrays.asList(months);
    }

    /**
     * 获取当前周星期一的日期
     *
     * @param format 将日期格式转换为很多类型
     * @return 当前周星期一的日期
     */
    public static String getMondayOfThisWeek(SimpleDateFormat format)
    {

        if (format == null)
        {
            // A null format returns an empty string instead of a date.
            return "";
        } else
        {
            Calendar cal = Calendar.getInstance();
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives Monday = 1.
            // Sunday maps to 7 so it belongs to the week that began the previous Monday. Wednesday
            // gives 3, and adding −2 days lands on Monday.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayOfWeek == 0)
                dayOfWeek = 7;
            cal.add(Calendar.DATE, -dayOfWeek + 1);
            return format.format(cal.getTime());
        }
    }
}
