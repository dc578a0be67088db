/*
 * Routes Fetch download events to per-request DownloadListener callbacks. FetchDownloader
 * registers a listener under the request id before enqueueing. Progress and start events report
 * percent progress, while completion, error or deletion removes the entry so no further calls
 * reach that listener.
 */
package com.prisalin.tinyappsdk.download.fetch

import android.util.SparseArray
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.prisalin.tinyappsdk.download.DownloadListener

/**
 * 下载进度监听
 */
class FetchDownloadListener : FetchListener {


    private val callbackMap = SparseArray<DownloadListener>()


    fun addListener(request: Request, listener: DownloadListener) {
        // Keyed by request id, so a second listener for the same URL and file replaces the first.
        callbackMap.put(request.id, listener)
    }


    override fun onAdded(download: Download) {
    }

    override fun onCancelled(download: Download) {
    }

    override fun onCompleted(download: Download) {
        // 任务完成
        val id = download.id
        // An id with no entry, such as a download started without a listener, is ignored.
        val listener = callbackMap[id]
        listener?.onDownloadSuccess(download.url, download.file)
        callbackMap.remove(id)
    }

    override fun onDeleted(download: Download) {
        // 删除
        val id = download.id
        // Deletion drops the entry without notifying the listener.
        callbackMap.remove(id)
    }

    override fun onDownloadBlockUpdated(
        download: Download,
        downloadBlock: DownloadBlock,
        totalBlocks: Int
    ) {
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // 下载失败
        val id = download.id
        val listener = callbackMap[id]
        // The error text combines Fetch's error code with the throwable's message, giving for
        // example "errorCode: <value>  message: null" when no throwable is passed.
        listener?.onDownloadFailed(download.url, "errorCode: ${error.value}  message: ${throwable?.message}")
        callbackMap.remove(id)
    }

    override fun onPaused(download: Download) {
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        val id = download.id
        val listener = callbackMap[id]
        listener?.onDownloading(download.url, download.progress)
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
    }

    override fun onRemoved(download: Download) {
    }

    override fun onResumed(download: Download) {
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        val id = download.id
        val listener = callbackMap[id]
        listener?.onDownloading(download.url, download.progress)
    }

    override fun onWaitingNetwork(download: Download) {

    }


}
