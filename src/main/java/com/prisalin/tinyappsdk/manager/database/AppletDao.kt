/*
 * Room data access for the applets table, called by AppletDatabaseManagerImpl.
 */
package com.prisalin.tinyappsdk.manager.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

@Dao
interface AppletDao {

    /**
     * Returns one row id per input, in input order, with -1 for an item whose appId already
     * existed and was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appletInfoList: List<AppletInfo>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appletInfo: AppletInfo): Long

    /**
     * Deletes match rows by the primary key appId; the argument's other fields are not consulted.
     */
    @Delete
    fun delete(appletInfoList: List<AppletInfo>)

    @Delete
    fun delete(appletInfo: AppletInfo)

    @Query("delete from ${AppletDatabase.TABLE_NAME}")
    fun deleteAll()

    /**
     * Updates find the row by appId and overwrite every column; an object with no stored row
     * changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(appletInfoList: List<AppletInfo>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(appletInfo: AppletInfo)

    /**
     * An empty list matches no rows.
     */
    @Query("select * from ${AppletDatabase.TABLE_NAME} where ${AppletDatabase.COLUMN_APP_ID} in (:appIds)")
    fun get(appIds: List<String>): List<AppletInfo>

    @Query("select * from ${AppletDatabase.TABLE_NAME}")
    fun get(): List<AppletInfo>

    @Query("select * from ${AppletDatabase.TABLE_NAME} where ${AppletDatabase.COLUMN_APP_ID}=:appId")
    fun get(appId: String): AppletInfo?

    @Query("select * from ${AppletDatabase.TABLE_NAME} where ${AppletDatabase.COLUMN_FILE}=:file")
    fun getByFile(file: String): AppletInfo?

}
