/*
 * Adapts an applet description to the Fetch-based downloader: each operation turns the applet's
 * wgt URL and target file into a DownloadInfo and hands it to FetchDownloader. Removal is a
 * suspend call that waits on the delete callback only when syncDel is set.
 */
package com.prisalin.tinyappsdk.download

import android.content.Context
import com.tonyodev.fetch2.Download
import com.prisalin.tinyappsdk.core.ResultCallback
import com.prisalin.tinyappsdk.download.fetch.FetchDownloader
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uni下载器
 */
class UniAppDownloader : IAppDownloader {
    /**
     * fetch下载器
     */
    private val fetchDownloader = FetchDownloader()

    /**
     * 方法功能开始下载
     */
    override fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener?) {
        // Fails early with an empty URL argument, since the mapping below would throw on a null
        // wgtUrl.
        if (appletInfo.wgtUrl.isNullOrEmpty()) {
            listener?.onDownloadFailed("", "wgt包下载地址为空")
            return
        }
        fetchDownloader.download(mapAppletToDownloadInfo(appletInfo), listener)
    }

    /**
     * 方法功能取消下载
     */
    override fun cancelDownload(appletInfo: AppletInfo) {
        fetchDownloader.cancel(mapAppletToDownloadInfo(appletInfo))
    }

    /**
     * 方法功能移除下载数据
     */
    override suspend fun removeDownloadRecord(appletInfo: AppletInfo, syncDel: Boolean): Boolean {
        return suspendCancellableCoroutine {
            val downloadInfo = mapAppletToDownloadInfo(appletInfo)
            if (syncDel) {
                fetchDownloader.removeDownloadRecord(
                    downloadInfo,
                    object : ResultCallback<Download> {
                        override fun onResult(result: Download?) {
                            // A null Download means the delete failed, so the coroutine resumes
                            // with false.
                            it.resume(result != null)
                        }
                    })
            } else {
                // Deletion is started without a callback, so the true returned here only means it
                // was requested.
                fetchDownloader.removeDownloadRecord(downloadInfo, null)
                //不同步删除文件，直接恢复协程
                it.resume(true)
            }
        }
    }

    /**
     * 方法功能小程序Applet转下载信息
     */
    private fun mapAppletToDownloadInfo(appletInfo: AppletInfo): DownloadInfo {
        return DownloadInfo(appletInfo.wgtUrl!!, appletInfo.file)
    }

    override fun getDownloadPath(context: Context): String {
        // getExternalFilesDir can return null when external storage is unavailable; the code then
        // falls back to filesDir/files/UniWgt.
        val dirs = context.getExternalFilesDir("UniWgt") ?: let {
            val fileDir = File(context.filesDir, "files")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            File(fileDir, "UniWgt")
        }
        if (!dirs.exists()) {
            dirs.mkdirs()
        }
        return dirs.absolutePath
    }

}
