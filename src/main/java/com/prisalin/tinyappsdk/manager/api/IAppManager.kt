package com.prisalin.tinyappsdk.manager.api

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.prisalin.tinyappsdk.core.ResultCallback
import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.flow.AbsFlowOpenCallback
import com.prisalin.tinyappsdk.flow.AppletFlowStatusCallback
import com.prisalin.tinyappsdk.manager.BackStackRecord
import com.prisalin.tinyappsdk.manager.UniMPInfo
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

/**
 * Entry point over installed and running apps. The two sub-managers it exposes can also be used
 * directly.
 */
interface IAppManager {

    /** 管理App */

    suspend fun updateAppletInfo(appletInfo: AppletInfo)
    /**
     * 获取所有的应用
     * @param callback ResultCallback<List<AppletInfo>>
     */
    fun getAllApplets(callback: ResultCallback<List<AppletInfo>>)

    /**
     * 解析所有的小程序，找出一些异常的地方
     * @param grayTags 给app的标签
     */
    fun resolveAllApp(grayTags: Map<String, Any>?)

    /**
     * 下载小程序
     * @param appletInfo AppletInfo
     * @param listener DownloadListener
     */
    fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener)


    /**
     * 启用或禁用时间限制
     */
    fun enableTimeLimit(enable: Boolean, startTime: String?, endTime: String?)


    /**
     * 安装往应用
     * @param appletInfo AppletInfo
     * @param callback AppletFlowStatusCallback
     */
    fun installApplet(appletInfo: AppletInfo, callback: AppletFlowStatusCallback)


    /**
     * 卸载应用
     * @param appId String
     */
    fun uninstallApplet(appId: String)

    /**
     * 打开一个小程序
     * @param context Context
     * @param appId String
     * @param configuration UniMPOpenConfiguration
     * @param openCallback AbsFlowOpenCallback
     */
    fun openWithAppId(context: Context, appId: String, configuration: UniMPOpenConfiguration, openCallback: AbsFlowOpenCallback)

    /**
     * Like openWithAppId, but the caller supplies the AppletInfo instead of an id.
     */
    fun openWithInfo(context: Context, appletInfo: AppletInfo, configuration: UniMPOpenConfiguration, openCallback: AbsFlowOpenCallback)

    /**
     * Closes one running app by id.
     */
    fun shutdownApp(appId: String)

    /**
     * Closes every app that is currently open.
     */
    fun closeAllApp()

    /**
     * The result arrives through the callback, not as a return value.
     */
    fun getUniMPInfo(appId: String, callback: ResultCallback<UniMPInfo>)

    /**
     * Tracks apps opened in this process, their handles and back-stack records.
     */
    fun getRunningAppManager(): IRunningAppManager

    /**
     * Stored applets, downloads and installing.
     */
    fun getLocalAppManager(): ILocalAppManager


    /**
     * 根据appId 获取IUnimp 判断是否启动过、未启动过返回null
     * @param appId String
     * @return IUniMP?
     */
    fun getIUniMP(appId: String): IUniMP?

    /**
     * 注册回退栈
     * @param backStackRecord Pair<String?, String> 第一个参数为 上级页面的appid 第二个参数为自己
     * 如果回退栈的值为空  视为初始化 取消注册回退栈
     */
    fun registerBackStackRecord(backStackRecord: BackStackRecord?)

    /**
     * 向小程序中发送事件
     * @param appId String 小程序的id
     * @param event String 事件名
     * @param data JSONObject 附加数据
     * @return Boolean 发送事件是否成功 true 成功 false 失败
     */
    fun sendEvent(appId: String, event: String, data: JSONObject): Boolean

    /**
     * 判断小程序是否启动过
     * @param appId String
     * @return Boolean
     */
    fun isRunning(appId: String): Boolean

}
