/*
 * Holds a daily start and end time parsed from HH:mm:ss strings and reports whether the current
 * local time lies strictly between them. Until setTime runs, or when parsing fails, a bound keeps
 * its -1 sentinel and inWindow returns false.
 */
package com.prisalin.tinyappsdk.manager.limiter

import com.prisalin.tinyappsdk.core.TinyAppSDK
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Window {
    private val dateFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var actualStartTime = Time()
    private var actualEndTime = Time()

    /**
     * A null parse result or any exception yields Time() with -1 fields, which inWindow treats as
     * unset.
     */
    private fun convertTime(dateStr: String): Time {
        return try {
            val time = dateFormatter.parse(dateStr)
            if (time == null) {
                return Time()
            }
            val instance = Calendar.getInstance().apply {
                setTime(time)
            }
            Time(
                instance.get(Calendar.HOUR_OF_DAY),
                instance.get(Calendar.MINUTE),
                instance.get(Calendar.SECOND)
            )

        } catch (e: Exception) {
            Time()
        }


    }

    fun setTime(startTime: String, endTime: String){
        actualStartTime = convertTime(startTime)
        actualEndTime = convertTime(endTime)
        TinyAppSDK.logger.d("时间窗口 设置的时间：$actualStartTime  $actualEndTime")
    }

    fun inWindow(): Boolean {
        if (actualStartTime.hour == -1 || actualEndTime.hour == -1){
            return false
        }

        // A start later than the end, such as 22:00:00 to 06:00:00, gives false, so windows that
        // cross midnight never match.
        if (actualStartTime.after(actualEndTime)){
            return false
        }

        val instance = Calendar.getInstance()

        val time = Time(
            instance.get(Calendar.HOUR_OF_DAY),
            instance.get(Calendar.MINUTE),
            instance.get(Calendar.SECOND)
        )

        TinyAppSDK.logger.d("time: $time sart:$actualStartTime end :$actualEndTime")

        // Both bounds are exclusive. With 01:00:00 to 03:00:00, 01:00:00 gives false and 02:00:00
        // gives true.
        return time.after(actualStartTime) && actualEndTime.after(time)
    }

    data class Time(
        val hour: Int = -1,
        var minute: Int = -1,
        var second: Int = -1
    ) {
        /**
         * Compares the hour, then the minute, then the second. Equal times give false.
         */
        fun after(otherTime: Time): Boolean {
            if (hour != otherTime.hour) return hour > otherTime.hour
            if (minute != otherTime.minute) return minute > otherTime.minute
            return second > otherTime.second
        }
    }
}
