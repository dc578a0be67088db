package com.prisalin.tinyappsdk.manager.api

import android.content.Context

import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack

/**
 * Suspend members touch stored records and must run in a coroutine. isExistApp, downloadApplet,
 * getDownloadPath and installApplet are plain calls. Download and install results come through the
 * listener or callback.
 */
interface ILocalAppManager {


    /**
     * 获取所有的apps 已完成下载的
     * @return List<AppletInfo>
     */
    suspend fun getApplets(): List<AppletInfo>


    /**
     * 删除一个Applet
     * @param appId String
     */
    suspend fun delAppletWithId(appId: String)



    /**
     * 删除一个applet
     * @param appletInfo AppletInfo
     */
    suspend fun delAppletWithAppInfo(appletInfo: AppletInfo, deleteFile: Boolean)


    /**
     * 获取一个应用
     * @param appId String
     * @return AppletInfo?
     */
    suspend fun getAppletInfo(appId: String): AppletInfo?

    /**
     * 更新应用
     */
    suspend fun updateAppletInfo(appletInfo: AppletInfo)


    /**
     * 向数据库中插入一个App
     * @param appInfo AppletInfo
     */
    suspend fun insert(appInfo: AppletInfo)


    /**
     * 向数据库中插入App
     * @param appInfoList List<AppletInfo>
     */
    suspend fun insert(appInfoList: List<AppletInfo>)


    /**
     * 判断一个应用是否安装
     * @param appId String
     * @return Boolean true 成功安装过一次该应用 false 未安装过该应用
     */
    fun isExistApp(appId: String): Boolean


    /**
     * 下载应用
     * @param appletInfo AppletInfo
     * @param listener DownloadListener
     */
    fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener)

    /**
     * 获取应用下载地址
     * @return String
     */
    fun getDownloadPath(context: Context): String

    /**
     * 安装轻应用
     * @param appletInfo AppletInfo
     * @param callback IUniMPReleaseCallBack
     */
    fun installApplet(appletInfo: AppletInfo, callback: IUniMPReleaseCallBack)


    /**
     * 删除下载记录
     * @param appletInfo AppletInfo
     */
    suspend fun removeDownloadRecord(appletInfo: AppletInfo)

}
