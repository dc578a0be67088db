package com.prisalin.tinyappsdk.download

/**
 * 一次下载：地址和保存到的文件路径
 */
data class DownloadInfo(val downloadUrl: String, val downloadFilePath: String) {
    /**
     * 文件名（路径最后一段）
     */
    val name: String
        get() = downloadFilePath.substringAfterLast('/')
}
