/*
 * Declares the closable storage API for applet records, which AppletDatabaseManagerImpl backs with
 * Room.
 */
package com.prisalin.tinyappsdk.manager.database

import com.prisalin.tinyappsdk.log.Logger
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import java.io.Closeable

interface AppletDatabaseManager : Closeable {

    /**
     * Each pair holds the object passed in and whether its row was newly written.
     */
    fun insert(appletInfo: AppletInfo): Pair<AppletInfo, Boolean>

    fun insert(appInfoList: List<AppletInfo>): List<Pair<AppletInfo, Boolean>>

    fun delete(appletInfo: AppletInfo)

    fun delete(appletInfoList: List<AppletInfo>)

    fun deleteAll()

    fun update(appletInfo: AppletInfo)

    fun update(appletInfoList: List<AppletInfo>)

    fun updateStatusOnly(appletInfo: AppletInfo)

    /**
     * Returns the applet as re-read after the change, or null when no row has that appId.
     */
    fun updateExtras(appId: String, extras: String): AppletInfo?

    fun get(): List<AppletInfo>

    fun get(appId: String): AppletInfo?

    fun get(appIds: List<String>): List<AppletInfo>

    fun getByFile(file: String): AppletInfo?

    fun isClosed(): Boolean

    val logger: Logger
}
