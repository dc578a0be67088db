/*
 * Wraps a Room database file named applet.db behind AppletDatabaseManager. Each data operation
 * first checks the closed flag and throws once close has run, then delegates to AppletDao. Status
 * and extras updates instead run parameterised SQL on a writable handle opened at construction,
 * each inside its own transaction. Calling close more than once is harmless, and it shuts both the
 * handle and the Room database.
 */
package com.prisalin.tinyappsdk.manager.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.migration.Migration
import com.prisalin.tinyappsdk.log.Logger
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

class AppletDatabaseManagerImpl(
    context: Context, override val logger: Logger, migrations: Array<Migration>
) : AppletDatabaseManager {

    private val appletDatabase =
        Room.databaseBuilder(context, AppletDatabase::class.java, "applet.db").apply {
            addMigrations(*migrations)
        }.build()

    /**
     * The handle is opened once here and shared by updateStatusOnly and updateExtras for their raw
     * SQL.
     */
    private val database = appletDatabase.openHelper.writableDatabase

    override fun isClosed() = closed


    /**
     * Volatile, so a close on one thread is seen by the checks made on other threads.
     */
    @Volatile
    private var closed: Boolean = false

    override fun insert(appletInfo: AppletInfo): Pair<AppletInfo, Boolean> {
        throwExceptionIfClosed()
        val inserted = appletDatabase.requestDao().insert(appletInfo)
        return Pair(appletInfo, appletDatabase.wasRowInserted(inserted))
    }


    override fun insert(appInfoList: List<AppletInfo>): List<Pair<AppletInfo, Boolean>> {
        throwExceptionIfClosed()
        val insertRows = appletDatabase.requestDao().insert(appInfoList)
        // Pairs inputs with row ids by index: for [a, b] and ids [7, -1] the result is [(a, true),
        // (b, false)].
        return insertRows.indices.map {
            appInfoList[it] to appletDatabase.wasRowInserted(insertRows[it])
        }
    }


    override fun delete(appletInfo: AppletInfo) {
        throwExceptionIfClosed()
        appletDatabase.requestDao().delete(appletInfo)
    }

    override fun delete(appletInfoList: List<AppletInfo>) {
        throwExceptionIfClosed()
        appletDatabase.requestDao().delete(appletInfoList)
    }

    override fun deleteAll() {
        throwExceptionIfClosed()
        appletDatabase.requestDao().deleteAll()
    }

    override fun update(appletInfo: AppletInfo) {
        throwExceptionIfClosed()
        appletDatabase.requestDao().update(appletInfo)
    }

    override fun update(appletInfoList: List<AppletInfo>) {
        throwExceptionIfClosed()
        appletDatabase.requestDao().update(appletInfoList)
    }

    /**
     * SQLite errors are logged, not thrown. If execSQL fails, setTransactionSuccessful is skipped,
     * and endTransaction, run in its own try, rolls the change back. An appId with no row simply
     * updates nothing.
     */
    override fun updateStatusOnly(appletInfo: AppletInfo) {
        throwExceptionIfClosed()
        try {
            database.beginTransaction()
            database.execSQL(
                "UPDATE ${AppletDatabase.TABLE_NAME} SET ${AppletDatabase.COLUMN_STATUS} = ? WHERE ${AppletDatabase.COLUMN_APP_ID} = ?",
                arrayOf<Any>(appletInfo.status.value, appletInfo.appId)
            )
            database.setTransactionSuccessful()
        } catch (e: SQLiteException) {
            logger.e("DatabaseManager exception", e)
        }
        try {
            database.endTransaction()
        } catch (e: SQLiteException) {
            logger.e("DatabaseManager exception", e)
        }
    }

    /**
     * Unlike updateStatusOnly, SQL errors reach the caller here, while finally still ends the
     * transaction. The row is then read back through the DAO, giving null if appId matched
     * nothing.
     */
    override fun updateExtras(appId: String, extras: String): AppletInfo? {
        throwExceptionIfClosed()
        database.beginTransaction()
        try {
            database.execSQL("UPDATE ${AppletDatabase.TABLE_NAME} SET ${AppletDatabase.COLUMN_EXTRAS} = ? WHERE ${AppletDatabase.COLUMN_APP_ID} = ?", arrayOf(extras, appId))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return appletDatabase.requestDao().get(appId)
    }


    override fun get(): List<AppletInfo> {
        throwExceptionIfClosed()
        return appletDatabase.requestDao().get()
    }

    override fun get(appId: String): AppletInfo? {
        throwExceptionIfClosed()
        return appletDatabase.requestDao().get(appId)
    }

    override fun get(appIds: List<String>): List<AppletInfo> {
        throwExceptionIfClosed()
        return appletDatabase.requestDao().get(appIds)
    }

    override fun getByFile(file: String): AppletInfo? {
        throwExceptionIfClosed()
        return appletDatabase.requestDao().getByFile(file)
    }

    override fun close() {
        if (closed) {
            return
        }
        // The flag is set before closing, so later calls throw even if a close below fails. Close
        // errors are swallowed so that the Room database is still closed after the handle.
        closed = true
        try {
            database.close()
        } catch (e: Exception) {
        }
        try {
            appletDatabase.close()
        } catch (e: Exception) {
        }
        logger.d("Database closed")
    }

    private inline fun throwExceptionIfClosed() {
        if (closed) {
            throw IllegalStateException("applet database is closed")
        }
    }
}
