/*
 * Serializes each overridden call to the wrapped AppletDatabaseManager behind one private monitor,
 * so only one thread at a time runs any of its reads, writes or close through this wrapper. Each
 * method enters synchronized(lock), forwards the same arguments to the delegate and returns its
 * result unchanged. Exceptions from the delegate pass out after the lock is released. Calls made
 * on the delegate directly, not through the wrapper, are not serialized.
 */
package com.prisalin.tinyappsdk.manager.database

import com.prisalin.tinyappsdk.log.Logger
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import java.io.IOException

/**
 * 包装一层，加锁
 */
internal class AppletDatabaseManagerWrapper(
    private val appletDatabaseManager: AppletDatabaseManager
) : AppletDatabaseManager{

    /**
     * Read once from the delegate when the wrapper is built, and not guarded by the lock.
     */
    override val logger: Logger = appletDatabaseManager.logger

    /**
     * Private, so only this wrapper's methods can take this monitor and outside code cannot hold
     * it and stall them.
     */
    private val lock = Object()

    override fun isClosed(): Boolean = synchronized(lock){
        appletDatabaseManager.isClosed()
    }

    override fun insert(appletInfo: AppletInfo): Pair<AppletInfo, Boolean>  = synchronized(lock){
        appletDatabaseManager.insert(appletInfo)
    }

    override fun insert(appInfoList: List<AppletInfo>): List<Pair<AppletInfo, Boolean>> = synchronized(lock){
        appletDatabaseManager.insert(appInfoList)
    }

    override fun delete(appletInfo: AppletInfo)= synchronized(lock){
        appletDatabaseManager.delete(appletInfo)
    }

    override fun delete(appletInfoList: List<AppletInfo>)= synchronized(lock){
        appletDatabaseManager.delete(appletInfoList)
    }

    override fun deleteAll()= synchronized(lock){
        appletDatabaseManager.deleteAll()
    }

    override fun update(appletInfo: AppletInfo) = synchronized(lock) {
        appletDatabaseManager.update(appletInfo)
    }

    override fun update(appletInfoList: List<AppletInfo>) = synchronized(lock) {
        appletDatabaseManager.update(appletInfoList)
    }

    override fun updateStatusOnly(appletInfo: AppletInfo)= synchronized(lock) {
        appletDatabaseManager.updateStatusOnly(appletInfo)
    }

    override fun get(): List<AppletInfo> = synchronized(lock){
       appletDatabaseManager.get()
    }

    override fun get(appId: String): AppletInfo?= synchronized(lock){
        appletDatabaseManager.get(appId)
    }

    override fun get(appIds: List<String>): List<AppletInfo> = synchronized(lock){
        appletDatabaseManager.get(appIds)
    }

    override fun getByFile(file: String): AppletInfo? = synchronized(lock){
        appletDatabaseManager.getByFile(file)
    }

    override fun updateExtras(appId: String, extras: String): AppletInfo? = synchronized(lock){
        appletDatabaseManager.updateExtras(appId, extras)
    }

    @Throws(IOException::class)
    override fun close() = synchronized(lock){
        appletDatabaseManager.close()
    }
}
