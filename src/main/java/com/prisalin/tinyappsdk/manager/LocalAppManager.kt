/*
 * Keeps track of locally installed mini apps by combining a database of AppletInfo records, a
 * downloader and the DCUniMP SDK. Database reads and writes are moved onto the IO dispatcher, so
 * callers may call the suspend functions from the main thread. An applet is first downloaded
 * through the downloader, then released into the SDK's run path with installApplet, and its record
 * is stored or updated. Later the record, its download record and, optionally, its released files
 * are deleted. The base path is fetched from the SDK once at construction and is shared by
 * deletion and the existence check.
 */
package com.prisalin.tinyappsdk.manager

import android.content.Context

import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.download.IAppDownloader
import com.prisalin.tinyappsdk.download.UniAppDownloader
import com.prisalin.tinyappsdk.manager.api.ILocalAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.manager.database.AppletDatabase
import com.prisalin.tinyappsdk.manager.database.AppletDatabaseManager
import com.prisalin.tinyappsdk.manager.database.AppletDatabaseManagerImpl
import com.prisalin.tinyappsdk.manager.database.AppletDatabaseManagerWrapper
import com.prisalin.tinyappsdk.util.FileManager

import io.dcloud.common.util.BaseInfo
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalAppManager(val context: Context) :
    ILocalAppManager {

    val appDownloader: IAppDownloader = UniAppDownloader()

    /**
     * Every database call in this class goes through this wrapper, whose inner implementation is
     * given the SDK logger and the database's migration list.
     */
    val appletDatabaseManager: AppletDatabaseManager = AppletDatabaseManagerWrapper(
        AppletDatabaseManagerImpl(
            context = context,
            logger = TinyAppSDK.logger,
            migrations = AppletDatabase.getMigrations()
        )
    )

    /**
     * Read once when the manager is created; if it is empty, delAppletWithAppInfo skips deleting
     * files.
     */
    private var appletBasePath: String = DCUniMPSDK.getInstance().getAppBasePath(context)

    override suspend fun getAppletInfo(appId: String): AppletInfo? = withContext(Dispatchers.IO) {
        appletDatabaseManager.get(appId)
    }

    override suspend fun getApplets(): List<AppletInfo> = withContext(Dispatchers.IO) {
        appletDatabaseManager.get()
    }


    override fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener) {
        appDownloader.downloadApplet(appletInfo, listener)
    }

    override fun installApplet(appletInfo: AppletInfo, callback: IUniMPReleaseCallBack) {
        // The configuration points at the downloaded wgt file and its password. The release call
        // is made inside apply, so this refers to the configuration, and the outcome is reported
        // only through callback.
        UniMPReleaseConfiguration().apply {
            wgtPath = appletInfo.file
            password = appletInfo.wgtPassword

            DCUniMPSDK.getInstance()
                .releaseWgtToRunPath(appletInfo.appId, this, callback)
        }
    }

    override suspend fun updateAppletInfo(appletInfo: AppletInfo) {
        withContext(Dispatchers.IO) {
            appletDatabaseManager.update(appletInfo)
        }
    }

    override suspend fun insert(appInfoList: List<AppletInfo>) = withContext(Dispatchers.IO) {
        appletDatabaseManager.insert(appInfoList)
        TinyAppSDK.logger.d("数据库 insertList 成功")
    }

    override suspend fun insert(appInfo: AppletInfo) = withContext(Dispatchers.IO) {
        appletDatabaseManager.insert(appInfo)
        TinyAppSDK.logger.d("数据库 insert 成功")
    }

    override suspend fun delAppletWithId(appId: String) {
        // An unknown appId does nothing. A known one has its record removed, but its released
        // files stay on disk because deleteFile is false.
        val entity = getAppletInfo(appId) ?: return
        delAppletWithAppInfo(entity, false)
    }

    override suspend fun delAppletWithAppInfo(appletInfo: AppletInfo, deleteFile: Boolean) {
        try {
            TinyAppSDK.logger.d("delAppletWithAppInfo 是否删除文件：$deleteFile")
            // A database failure is logged and swallowed, so the download record and file cleanup
            // below still run.
            withContext(Dispatchers.IO) {
                appletDatabaseManager.delete(appletInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TinyAppSDK.logger.e("delAppletWithAppInfo error ${e.message}")

        }

        // Failure to remove the download record does not stop the file cleanup
        try {
            appDownloader.removeDownloadRecord(appletInfo, true)
        } catch (e: Exception) {
        }

        if (deleteFile && appletBasePath.isNotEmpty()) {
            // For example, with base path /data/apps and appId A1, the directory /data/apps/A1 is
            // removed.
            val appPath = "$appletBasePath/${appletInfo.appId}"
            FileManager.deleteFile(File(appPath))
        }
    }

    override suspend fun removeDownloadRecord(appletInfo: AppletInfo) {
        try {
            // Exceptions are printed and logged, and are not rethrown to the caller.
            appDownloader.removeDownloadRecord(appletInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            TinyAppSDK.logger.e("removeDownloadRecord error ${e.message}")
        }
    }

    override fun getDownloadPath(context: Context): String =
        appDownloader.getDownloadPath(context)

    override fun isExistApp(appId: String): Boolean {
        // The SDK's check alone is not enough: the app counts as present only if its config file
        // also exists at the path built from the base path, appId, www directory and config name.
        val sdkIsExist = DCUniMPSDK.getInstance().isExistsApp(appId)
        if (sdkIsExist) {
            val absPath =
                "$appletBasePath$appId${File.separatorChar}${BaseInfo.APP_WWW_FS_DIR}${BaseInfo.sConfigXML}"
            return File(absPath).exists()
        }
        return false
    }
}
