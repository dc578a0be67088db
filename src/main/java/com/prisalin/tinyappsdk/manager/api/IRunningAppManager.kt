package com.prisalin.tinyappsdk.manager.api

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.prisalin.tinyappsdk.core.IOpenCallback
import com.prisalin.tinyappsdk.manager.BackStackRecord

import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

/**
 * Registry of mini-program handles opened in this process, keyed by appId. A back-stack record
 * names the parent app to show again when a child is hidden with background running allowed. Per
 * getIUniMP, null means never opened or the process was killed.
 */
interface IRunningAppManager {

    /**
     * 判断应用是否运行
     * @param appId String 应用id
     * @return TRUE 运行 FALSE 不在运行
     */
    fun isRunning(appId: String): Boolean

    /**
     * 获取本次运行的Uni对象
     * @param appId String
     * @return IUniMP?       null 未打开过 或者小程序进程被kill 了
     */
    fun getIUniMP(appId: String): IUniMP?

    /**
     * 打开应用
     * @param context Context   上下文
     * @param appId String          小程序的id
     * @param configuration UniMPOpenConfiguration    应用的配置
     * @param openCallback IOpenCallback              应用打开的回调
     */
    fun openUniApp(context: Context, appId: String, configuration: UniMPOpenConfiguration, openCallback: IOpenCallback)

    /**
     * 显示uni对象
     * @param appId String
     */
    fun showUniApp(appId: String)


    /**
     * 关闭应用
     * @param appId String
     */
    fun shutdownApp(appId: String)


    /**
     * 点击关闭按钮
     * @param appId String
     * @param isEnableBackground Boolean 是否允许后台运行
     */
    fun onClickCloseButton(appId: String, isEnableBackground: Boolean)

    /**
     * 关闭应用
     */
    fun onCloseApp(appId: String)


    /**
     * 关闭所有应用
     */
    fun closeAll()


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


}
