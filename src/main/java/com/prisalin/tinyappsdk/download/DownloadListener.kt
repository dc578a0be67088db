package com.prisalin.tinyappsdk.download

/**
 * 下载结果回调
 */
interface DownloadListener {
    /**
     *成功
     */
    fun onDownloadSuccess(url: String, path: String)

    /**
     *失败
     */
    fun onDownloadFailed(url: String, error: String)

    /**
     *下载进度
     */
    fun onDownloading(url: String, progress: Int)
}
