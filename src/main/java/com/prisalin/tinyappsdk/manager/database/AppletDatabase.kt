/*
 * Declares the Room database, version 1, that holds the single applets table, with AppletConverter
 * handling AppStatus columns. The column name constants are shared by the entity annotations, the
 * DAO queries and the raw SQL in AppletDatabaseManagerImpl.
 */
package com.prisalin.tinyappsdk.manager.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

@Database(
    entities = [AppletInfo::class], version = AppletDatabase.DATABASE_VERSION, exportSchema = false
)
@TypeConverters(AppletConverter::class)
abstract class AppletDatabase : RoomDatabase() {

    abstract fun requestDao(): AppletDao

    /**
     * A Room insert with IGNORE yields -1 for a skipped row; any other id means the row was
     * written.
     */
    fun wasRowInserted(row: Long) = row != -1L


    companion object {

        @JvmStatic
        fun getMigrations(): Array<Migration> = arrayOf()

        const val TABLE_NAME = "applets"

        const val COLUMN_APP_ID = "_appId"

        const val COLUMN_APP_NAME = "_name"

        const val COLUMN_APP_ICON = "_icon"

        const val COLUMN_WGT_URL = "_wgtUrl"

        const val COLUMN_WGT_NAME = "_wgtName"

        const val COLUMN_WGT_PASSWORD = "_wgtPassword"

        const val COLUMN_FILE = "_file"

        const val COLUMN_VERSION_NAME = "_versionName"

        const val COLUMN_STATUS = "_status"

        const val COLUMN_EXTRAS = "_extras"

        const val COLUMN_TYPE = "_type"

        const val COLUMN_PRE_LOAD = "_preLoad"

        const val COLUMN_MIN_APP_VERSION = "_minAppVersion"

        const val COLUMN_MAX_APP_VERSION = "_maxAppVersion"


        const val DATABASE_VERSION = 1
    }
}
