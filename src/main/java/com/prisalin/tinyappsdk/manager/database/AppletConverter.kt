/*
 * Lets Room store AppStatus as its integer value and read it back through AppStatus.valueOf.
 */
package com.prisalin.tinyappsdk.manager.database

import androidx.room.TypeConverter
import com.prisalin.tinyappsdk.manager.bean.AppStatus

class AppletConverter {

    @TypeConverter
    fun fromStatusValue(value: Int): AppStatus = AppStatus.valueOf(value)

    @TypeConverter
    fun toStatusValue(status: AppStatus): Int = status.value
}
