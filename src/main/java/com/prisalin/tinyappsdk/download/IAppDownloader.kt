package com.prisalin.tinyappsdk.download

import android.content.Context
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 下载抽象接口
 */
interface IAppDownloader {

    /**
     * 开始下载
     */
    fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener?)

    /**
     * 获取文件下载路径
     */
    fun getDownloadPath(context: Context): String

    /**
     * 取消下载
     */
    fun cancelDownload(appletInfo: AppletInfo)

    /**
     * 移除下载数据
     */
    suspend fun removeDownloadRecord(appletInfo: AppletInfo, syncDel: Boolean = false): Boolean

}
