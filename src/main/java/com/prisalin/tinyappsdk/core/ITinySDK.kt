package com.prisalin.tinyappsdk.core

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.prisalin.tinyappsdk.manager.BackStackRecord
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.uniapp.ipc.Command

import org.json.JSONException

/**
 * TinyApp SDK 提供三种动态开启小程序的方式:
 *
 * 1. 通过 appId 打开小程序
 * 2. 通过传递小程序相关参数信息来动态打开小程序
 * 3. 调用系统扫码, 识别二维码方式之后,再打开相应小程序
 */
interface ITinySDK {

    /**
     * 预防出现应用闪退等状况下，需要重启小程序的时候需要先重启下小程序
     */
    fun resolveAllApp()

    /**
     * 卸载小程序引擎实例
     * @param appId 小程序 appId
     */
    fun uninstallApplet(appId: String)

    /**
     * 1. 通过 appId 打开小程序
     *
     * @param appId 小程序 appId
     */
    fun openUniAppWithAppId(context: Context, appId: String)

    /**
     * 2. 通过 appId 打开小程序
     *
     * @param appId 小程序 appId
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     */
    fun openUniAppWithAppId(
        context: Context,
        appId: String,
        startExtraData: org.json.JSONObject? = null,
        redirectPath: String? = null,
        callback: SimpleOpenCallback? = null
    )

    /**
     * 3. 通过 appId 打开小程序
     *
     * @param appId 小程序 appId
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     * @param backStackRecord 回栈记录
     */
    fun openUniAppWithAppId(
        context: Context,
        appId: String,
        startExtraData: org.json.JSONObject? = null,
        redirectPath: String? = null,
        callback: SimpleOpenCallback? = null,
        backStackRecord: BackStackRecord
    )

    /**
     * 通过传递小程序相关参数信息来动态打开小程序
     *
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法拉起小程序, 建议使用 ApplicationContext)
     * @param appletInfo 小程序相关信息, 可以通过 AppletInfo 建造器 Builder 来创建
     */
    fun openUniAppWithInfo(context: Context, appletInfo: AppletInfo)

    /**
     * 通过传递小程序相关参数信息来动态打开小程序
     *
     * @param appletInfo 小程序相关信息, 包含启动页面, 回调等
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     */
    fun openUniAppWithInfo(
        context: Context,
        appletInfo: AppletInfo,
        startExtraData: org.json.JSONObject? = null,
        redirectPath: String? = null,
        callback: SimpleOpenCallback? = null
    )

    /**
     * 扫一扫
     *
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法正常扫码)
     */
    fun startScan(context: Context)

    /**
     * 关闭所有已打开小程序
     */
    fun closeAllApp()

    /**
     * 关闭指定AppId小程序
     *
     * @param appId 小程序AppId
     */
    fun shutdownApp(appId: String)

    /**
     * 获取已开启的所有小程序的 [AppletInfo] 对象
     *
     * @return 以 [AppletInfo] 集合的形式返回
     */
    fun getAllApplets(callback: ResultCallback<List<AppletInfo>>)

    /**
     * 处理 Push 消息
     *
     * @param data Push 数据
     */
    @Throws(JSONException::class)
    fun handlePushMessage(context: Context, data: JSONObject)

    /**
     * 主进程注册 IPC 指令
     */
    fun registerMainProcessCmd(commandName: String, commandClass: Class<out Command>)

}
