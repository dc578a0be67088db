package com.prisalin.tinyappsdk.core

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ProcessLifecycleOwner

import com.prisalin.localconfig.YdLocalConfigManage
import com.prisalin.tinyappsdk.analysis.EVENT_OPEN_MNP
import com.prisalin.tinyappsdk.analysis.IDataAnalysis
import com.prisalin.tinyappsdk.analysis.KEY_MNP_ID
import com.prisalin.tinyappsdk.log.AppletLogger
import com.prisalin.tinyappsdk.manager.BackStackRecord
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.UniMPInfo
import com.prisalin.tinyappsdk.manager.api.IAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.module.NavigateMiniProgramCmd
import com.prisalin.tinyappsdk.refresh.RefreshManager
import com.prisalin.tinyappsdk.router.HookH5RouterHandler
import com.prisalin.tinyappsdk.router.UniRouterHandler
import com.prisalin.tinyappsdk.scan.ZXingScanActivity
import com.prisalin.tinyappsdk.ui.OpenTempActivity
import com.prisalin.tinyappsdk.util.UniProcessUtil
import com.prisalin.uniapp.ipc.Command
import com.prisalin.uniapp.ipc.CommandManager
import com.prisalin.ydrouter.YdRouterManager

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object TinyAppSDK : ITinySDK {
    var context: Application? = null
    /**
     * Resolved on first use and typed as IAppManager, while init and sendEvent are called on
     * UniAppManager directly.
     */
    private val uniAppManager: IAppManager by lazy { UniAppManager }
    val logger = AppletLogger(true, DEFAULT_TAG)
    var dataAnalysis: IDataAnalysis? = null
    /**
     * Set only by init, after main-process components have run; resolveAllApp reads it.
     */
    var inited = AtomicBoolean(false)
    //刷新小程序管理器
    var refreshManager = RefreshManager()

    /**
     * 是否启用日志
     */
    var logEnabled = true
        set(enabled) {
            // Keeps logger in step with this flag; both start as true.
            logger.enabled = enabled
            field = enabled
        }

    /**
     * Tiny 启动方法
     *
     * @param context Application
     * @param isEnableBackground 是否启用后台模式
     */
    fun init(context: Application, isEnableBackground: Boolean) {
        // In the uni process init does nothing, so context stays null and inited stays false.
        if (UniProcessUtil.isUniAppProcess(context)) {
            logger.e("请不要在 uni 进程初始化 TinySDK")
            return
        }
        // 初始化主进程模块, 所有模块生命周期统一由 AppComponentManager 管理
        AppComponentManager.initMainProcess(context)
        // 标记已初始化
        inited.set(true)

        // inited is already true here, while context and UniAppManager are set up only from this
        // line on.
        this.context = context
        //初始化并将 Application 做为全局单例(也就是 UniAppManager)传入给 UniAppManager
        UniAppManager.init(context, isEnableBackground)

        // 注册小程序内部拉起小程序的IPC命令
        CommandManager.registerCommand("commonPush", NavigateMiniProgramCmd::class.java)

        //web通信注册
        YdRouterManager.getInstance().init()
            .registerTypeHandler("uni-app", UniRouterHandler())
        YdRouterManager.getInstance().registerTypeHandler("h5", HookH5RouterHandler())

        //添加刷新小程序管理器
        ProcessLifecycleOwner.get().lifecycle.addObserver(refreshManager)
    }

    /**
     * 1. 预防出现应用闪退等状况下，需要重启小程序的时候需要先重启下小程序
     */
    override fun resolveAllApp() {
        // Gateway config must be ready; otherwise nothing is resolved.
        if (!YdLocalConfigManage.getInstance().isInit) {
            logger.e("请先初始化 YdLocalConfigManage 网关配置")
            return
        }
        // Unlike the check above, this one does not return; resolution continues after logging.
        if(!inited.get()){
            logger.e("请先初始化 TinyAppSDK")
        }
        //灰度分发（属于需求定制需求）
        val grayTag = grayTagProvider?.provideGrayTag(context)

        // grayTag is null when no provider is set or when the provider returns null.
        uniAppManager.resolveAllApp(grayTag)
    }

    /**
     * 卸载小程序引擎实例
     * @param appId 小程序 appId
     */
    override fun uninstallApplet(appId: String) {
        uniAppManager.uninstallApplet(appId)
    }


    /**
     * 2. 通过 appId 打开小程序
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法拉起小程序, 建议使用 ApplicationContext)
     * @param appId 小程序 appId
     */
    override fun openUniAppWithAppId(context: Context, appId: String) {
        openUniAppWithAppId(context, appId, null, null, null)
    }

    /**
     * 通过 appId 打开小程序
     *
     * @param appId 小程序 appId
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     */
    override fun openUniAppWithAppId(
        context: Context, appId: String,
        startExtraData: JSONObject?, redirectPath: String?, callback: SimpleOpenCallback?
    ) {
        // The default back stack record has a null first argument and this appId.
        openUniAppWithAppId(
            context,
            appId,
            startExtraData,
            redirectPath,
            callback,
            BackStackRecord(null, appId)
        )
    }

    /**
     * 通过 appId 打开小程序
     *
     * @param appId 小程序 appId
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     * @param backStackRecord 回栈记录
     */
    override fun openUniAppWithAppId(
        context: Context, appId: String,
        startExtraData: JSONObject?, redirectPath: String?, callback: SimpleOpenCallback?,
        backStackRecord: BackStackRecord
    ) {
        // Order: start the activity, register the back stack record, then track the open event.
        OpenTempActivity.startWithAppId(
            context, appId, startExtraData, redirectPath, callback
        )
        // 注册回栈记录
        uniAppManager.registerBackStackRecord(backStackRecord)
        // Tracking errors, including JSONException from put, are caught here so they never affect
        // the open.
        try {
            val properties = JSONObject()
            properties.put(KEY_MNP_ID, appId)
            // No event is tracked when dataAnalysis is unset.
            dataAnalysis?.track(EVENT_OPEN_MNP, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 3. 通过传递小程序相关参数信息来动态打开小程序
     *
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法拉起小程序, 建议使用 ApplicationContext)
     * @param appletInfo 小程序相关信息, 可以通过 AppletInfo 建造器 Builder 来创建
     */
    override fun openUniAppWithInfo(context: Context, appletInfo: AppletInfo) {
        openUniAppWithInfo(context, appletInfo, null, null, null)
    }

    /**
     * 通过传递小程序相关参数信息来动态打开小程序
     *
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法拉起小程序)
     * @param appletInfo 小程序相关信息, 包含启动页面, 回调等
     * @param startExtraData 开启小程序时的临时数据
     * @param redirectPath 开启小程序的目标页面地址
     * @param callback 打开结果回调
     */
    override fun openUniAppWithInfo(
        context: Context, appletInfo: AppletInfo,
        startExtraData: JSONObject?, redirectPath: String?, callback: SimpleOpenCallback?
    ) {
        // Unlike the appId variants, this neither registers a back stack record nor tracks an open
        // event.
        OpenTempActivity.startWithAppInfo(
            context,
            appletInfo,
            startExtraData,
            redirectPath,
            callback
        )
    }

    /**
     * 4. 调起扫码页面，扫码识别二维码后, 再打开小程序
     *
     * @param context 上下文(注意：请保证 Context 对象没有被销毁, 否则将无法正常扫码)
     */
    override fun startScan(context: Context) {
        context.startActivity(createScanIntent(context))
    }

    /**
     * 关闭所有小程序页面
     */
    override fun closeAllApp() {
        uniAppManager.closeAllApp()
    }

    /**
     * 关闭指定小程序页面
     *
     * @param appId 小程序 appId
     */
    override fun shutdownApp(appId: String) {
        uniAppManager.shutdownApp(appId)
    }

    /**
     * 获取已开启的所有小程序的 [AppletInfo] 对象
     *
     * @return [AppletInfo] 集合
     */
    override fun getAllApplets(callback: ResultCallback<List<AppletInfo>>) {
        uniAppManager.getAllApplets(callback)
    }

    /**
     * @param data Push 中携带的数据内容
     */
    @Throws(JSONException::class)
    override fun handlePushMessage(context: Context, data: com.alibaba.fastjson.JSONObject) {
        // 小程序 appId
        val appId = data.getString("appId")
        // Pushes without an appId are dropped silently.
        if (appId.isNullOrEmpty()) {
            return
        }
        // 消息种类: click-点击事件, 其他-无点击事件
        val type = data.getString("type") ?: "click"
        val iUniMP = uniAppManager.getIUniMP(appId)   // 是否已经打开过
        if (iUniMP == null) {    // 没打开过 或 被杀死, 直接打开
            // The whole push payload, converted from fastjson to org.json, becomes startExtraData;
            // type is not checked here, so non-click pushes also open the app.
            openUniAppWithAppId(context, appId, JSONObject(data.toJSONString()), null, null)
        } else {   // 打开过
            // 直接发消息
            UniAppManager.sendEvent(appId, PUSH_EVENT, data)
            // 显示小程序页面
            if ("click" == type) {
                // Only click pushes bring the app to front; others just deliver PUSH_EVENT.
                iUniMP.showUniMP()
            }
        }
    }

    /**
     * 主进程注册 IPC 指令
     */
    override fun registerMainProcessCmd(commandName: String, commandClass: Class<out Command>) {
        //注册指令
        CommandManager.registerCommand(commandName, commandClass)
    }

    private fun createScanIntent(context: Context): Intent {
        return Intent(context, ZXingScanActivity::class.java).apply {
            // Required when context is not an Activity, such as an Application.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * 是否开启时间限制
     *
     * @param enable 是否启用 [true | false]
     * @param startTime 开始时间(时间格式举例: 07:00:00)
     * @param endTime : 结束时间(时间格式举例: 07:00:00)
     */
    fun enableTimeLimit(enable: Boolean, startTime: String?, endTime: String?) {
        // startTime and endTime are passed through unparsed, in the form 07:00:00.
        uniAppManager.enableTimeLimit(enable, startTime, endTime)
    }

    /**
     * 获取uni-app信息
     *
     * @param appId 小程序 appId
     */
    fun getUniMPInfo(appId: String, callback: ResultCallback<UniMPInfo>) {
        uniAppManager.getUniMPInfo(appId, callback)
    }

    var clickUpdateAppListener: ClickUpdateAppListener? = null
    /**
     * Read on each resolveAllApp call, so it can be set or replaced after init.
     */
    var grayTagProvider: IGrayTagProvider? = null
}
