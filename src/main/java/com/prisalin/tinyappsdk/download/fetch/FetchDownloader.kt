/*
 * Wraps a single Fetch instance configured for three parallel downloads, half-second progress
 * reports and retry when the network returns. Download, cancel and delete all rebuild a Request
 * from the same URL and file path and rely on its id to find the task. Each of these calls catches
 * exceptions, so failures surface only through logs or callbacks.
 */
package com.prisalin.tinyappsdk.download.fetch

import android.util.Log
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func
import com.prisalin.tinyappsdk.core.ResultCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.download.DownloadInfo
import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.util.AppUtil

/**
 * fetch下载器
 */
class FetchDownloader {


    /**
     * Runs during construction from the fetch initializer and needs fetchDownloadListener already
     * set, which holds because that property is declared above fetch.
     */
    private fun initFetch(): Fetch {
        //获取Applicaton上下文
        val context = AppUtil.getAppContext()
        //创建fetch配置类
        val fetchConfig = FetchConfiguration.Builder(context)
            .enableRetryOnNetworkGain(true)//开启网络重连自动重试
            .setDownloadConcurrentLimit(3)//下载并行数3个
            .setProgressReportingInterval(500)//下载进度回调时间0.5s
            .enableAutoStart(true)//启用自动启动下载,在初始的下载被移除或删除和下载默认开启
            .enableLogging(true)
            .build()
        val fetch = Fetch.getInstance(fetchConfig)
        fetch.addListener(fetchDownloadListener)
        return fetch
    }

    /**
     * 下载监听
     */
    private val fetchDownloadListener = FetchDownloadListener()

    /**
     * 下载工具类
     */
    private val fetch: Fetch = initFetch()

    fun download(downloadInfo: DownloadInfo, listener: DownloadListener?) {
        try {
            // 构建下载请求，指定文件的请求地址和本地保存的地址
            val request = Request(downloadInfo.downloadUrl, downloadInfo.downloadFilePath)
            // 将本次请求用于注册回调的监听
            if (listener != null) {
                // The listener is registered before enqueue so the earliest events for this id can
                // find it.
                fetchDownloadListener.addListener(request, listener)
            }
            Log.e("tag", "startDownload id${request.id}")
            // 开始进行下载
            fetch.enqueue(request, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onDownloadFailed(downloadInfo.downloadUrl, "fetch download failed :${e.message}")
        }
    }

    /**
     * 方法功能取消下载
     * @param downloadInfo 下载信息
     */
    fun cancel(downloadInfo: DownloadInfo) {
        try {
            // Rebuilding the Request with the same URL and path gives the same id as the one
            // enqueued by download.
            fetch.cancel(Request(downloadInfo.downloadUrl, downloadInfo.downloadFilePath).id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 方法功能删除下载，包括文件记录
     * @param downloadInfo 下载信息
     */
    fun removeDownloadRecord(downloadInfo: DownloadInfo, callback: ResultCallback<Download>?) {
        try {
            val request = Request(downloadInfo.downloadUrl, downloadInfo.downloadFilePath)
            // Callbacks are passed only when a caller wants the result; otherwise the delete runs
            // without reporting back.
            fetch.delete(request.id,
                if (callback == null) null else Func<Download> { download ->
                    //下载文件删除成功回调
                    callback.onResult(download)
                },
                if (callback == null) null else Func<Error> { error ->
                    //下载文件删除失败回调
                    TinyAppSDK.logger.e("Downloader removeDownloadRecord error-> ${error.name}")
                    // Failure is reported as a null result, which UniAppDownloader turns into
                    // false.
                    callback.onResult(null)
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
