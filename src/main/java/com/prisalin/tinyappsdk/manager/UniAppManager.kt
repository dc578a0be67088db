/*
 * Opens, installs, updates and removes applets that run through DCUniMPSDK. An open request reuses
 * a running instance, uses the locally stored AppletInfo, or fetches the info from the repository
 * when no local record exists. Local records go through localAppManager, which must be set by init
 * before use, and live instances go through runningAppManager. When an open needs the install flow
 * first, startThenOpen attaches a CanOpenCallback to the caller's callback so the applet can be
 * opened later. Most entry points do their work in TinyAppScope coroutines and report results
 * through callbacks rather than return values.
 */
package com.prisalin.tinyappsdk.manager

import android.content.Context
import androidx.annotation.WorkerThread
import com.alibaba.fastjson.JSONObject
import com.prisalin.tinyappsdk.core.ResultCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.core.TinyAppScope
import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.flow.AbsFlowOpenCallback
import com.prisalin.tinyappsdk.flow.AppletFlowStatusCallback
import com.prisalin.tinyappsdk.flow.AppletHandlerImpl
import com.prisalin.tinyappsdk.flow.CanOpenCallback
import com.prisalin.tinyappsdk.manager.api.IAppManager
import com.prisalin.tinyappsdk.manager.api.ILocalAppManager
import com.prisalin.tinyappsdk.manager.api.IRunningAppManager
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.repository.AppletRepository
import com.prisalin.tinyappsdk.repository.RemoteDataSource
import com.prisalin.tinyappsdk.util.AppUtil
import com.prisalin.tinyappsdk.util.FileManager
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import java.io.File
import kotlinx.coroutines.launch

object UniAppManager : IAppManager {

    /**
     * 安装配置
     */
    var installConfig = InstallConfig()
    /**
     * This one handler receives every flow that startAppletFlow starts, whether it comes from an
     * open, an install, an update or a list sync.
     */
    private var appletHandlerImpl = AppletHandlerImpl()

    /**
     * This is assigned only in init. Any method that reaches it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var localAppManager: ILocalAppManager

    /**
     * This tracks live instances. The close callbacks registered in init report to it, so
     * isRunning reflects closes made inside the SDK.
     */
    private var runningAppManager: IRunningAppManager = RunningAppManager()
    var repository: AppletRepository =
        AppletRepository(RemoteDataSource())
    /**
     * startAppletFlow compares every applet's minAppVersion against this host version, so it keeps
     * its placeholder until init replaces it.
     */
    private var appVersion: String = "0.0.0.0"

    /**
     * 初始化本地小程序管理并注册小程序关闭回调
     */
    fun init(context: Context, isEnableBackground: Boolean) {
        // Each call to init replaces the local manager, so records read through an earlier
        // instance are not shared with the new one.
        localAppManager = LocalAppManager(context)
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack {
            runningAppManager.onCloseApp(it)
        }
        // The capsule close button is hooked only when background mode is enabled, and the second
        // argument passed is true. Without it, only the plain close callback above reaches
        // runningAppManager.
        if (isEnableBackground) {
            DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack {
                runningAppManager.onClickCloseButton(it, true)
            }
        }
        appVersion = AppUtil.getVersion(context)
    }

    /**
     * 判断appid对应的小程序是否在运行中
     * @param appId String
     * @return Boolean
     */
    override fun isRunning(appId: String): Boolean {
        return runningAppManager.isRunning(appId)
    }

    override fun getIUniMP(appId: String): IUniMP? {
        return runningAppManager.getIUniMP(appId)
    }

    /**
     * The result is null whenever no local record exists, even if an instance is running. mp may
     * be null when a record exists but the applet is not running.
     */
    override fun getUniMPInfo(appId: String, callback: ResultCallback<UniMPInfo>) {
        TinyAppScope.launch {
            val mp = getIUniMP(appId)
            val appletInfo = localAppManager.getAppletInfo(appId)
            if (appletInfo == null) {
                callback.onResult(null)
            } else {
                callback.onResult(UniMPInfo(appletInfo, mp))
            }
        }
    }

    /**
     * 通过appId打开小程序
     */
    override fun openWithAppId(
        context: Context,
        appId: String,
        configuration: UniMPOpenConfiguration,
        openCallback: AbsFlowOpenCallback,
    ) {
        // 1.先去查询当前是否已经存在进程中了
        if (runningAppManager.isRunning(appId)) {
            // An applet that is already running is reopened directly. This path reads no database
            // record and runs no remote update check.
            runningAppManager.openUniApp(context, appId, configuration, openCallback)
            return
        }
        TinyAppScope.launch {
            // 2.先去数据库当中查询
            val localAppletInfo = localAppManager.getAppletInfo(appId)
            //  3.无数据请求远端接口
            if (localAppletInfo == null) {
                // With no local record the remote path handles the open. Returning here skips
                // checkAppUpdate, since the remote info is already the latest.
                requestRemoteAppInfo(appId, configuration, openCallback)
                return@launch
            }
            TinyAppSDK.logger.d("获取到本地小程序信息为 $localAppletInfo")
            // 4.处理数据库当中有数据的情况
            openCallback.onGetAppletInfo(localAppletInfo)
            // Whichever branch runs, checkAppUpdate follows in the same coroutine. A newer remote
            // version is then installed in the background and does not change the open already in
            // progress.
            when (localAppletInfo.status) {
                // 5.数据库当中状态不为NONE或者INSTALLED则去处理小程序流程
                AppStatus.DOWNLOADED -> {
                    // A DOWNLOADED record whose file is empty is reinstalled, with the same info
                    // passed as both the old and the new record.
                    if (FileManager.isEmpty(localAppletInfo.file)) {
                        TinyAppSDK.logger.e("$appId 下载的 wgt文件为空 重新开始下载")
                        this@UniAppManager.reInstallApp(
                            localAppletInfo,
                            localAppletInfo,
                            configuration,
                            openCallback
                        )
                    } else {
                        startThenOpen(localAppletInfo, openCallback, configuration)
                    }
                }
                AppStatus.INSTALLED -> {
                    // The INSTALLED status alone is not trusted. The unpacked app must also exist,
                    // otherwise the applet is uninstalled and installed again.
                    val uniAppExists = localAppManager.isExistApp(appId)
                    TinyAppSDK.logger.d("小程序 ${appId} 状态为 INSTALLED 校验本地资源结果：${uniAppExists}")
                    if (uniAppExists) {
                        runningAppManager.openUniApp(context, appId, configuration, openCallback)
                    } else {
                        TinyAppSDK.logger.e("$appId 数据库状态已安装但文件异常，卸载重装")
                        this@UniAppManager.reInstallApp(
                            localAppletInfo,
                            localAppletInfo,
                            configuration,
                            openCallback
                        )
                    }
                }
                else -> {
                    // Any other status, such as NONE, goes through the install flow, which opens
                    // the applet once the flow allows it.
                    startThenOpen(localAppletInfo, openCallback, configuration)
                }
            }
            // 检查远端是否有新版本
            this@UniAppManager.checkAppUpdate(localAppletInfo)
        }
    }

    /**
     * 检查远端是否有新版本，有则在后台安装
     */
    private suspend fun checkAppUpdate(appletInfo: AppletInfo) {
        try {
            // The gray tag is optional, so it is null when no grayTagProvider is set.
            val appInfo = repository.getAppByAppId(
                appletInfo.appId,
                TinyAppSDK.grayTagProvider?.provideGrayTag(TinyAppSDK.context)
            )
            if (appInfo == null || appInfo.appId.isEmpty() || appInfo.wgtUrl.isNullOrEmpty()) {
                TinyAppSDK.logger.e("请求${appletInfo.appId} 小程序信息成功，但是接口appId 或者 wgturl 字段为空")
                return
            }
            // Only a remote version that compareVersion reports as greater triggers an install. An
            // equal or older remote version leaves the local one alone.
            if (AppUtil.compareVersion(appInfo.versionName, appletInfo.versionName) > 0) {
                TinyAppSDK.logger.d("小程序 ${appletInfo.appId} 更新版本 ${appInfo.versionName}")
                //下载
                val internalCallback = object : AppletFlowStatusCallback {
                    override fun onFlowError(appletInfo: AppletInfo, code: Int, msg: String) {
                    }

                    override fun onFlowSuccess(appletInfo: AppletInfo) {
                    }
                }
                // internalInstallApplet resets and reinserts the remote info, which replaces the
                // local record. The empty callbacks mean that success and failure are both
                // ignored.
                internalInstallApplet(appInfo, internalCallback)
            }
        } catch (e: Exception) {
            // A failed update check is only printed. It never reaches the caller of the open.
            e.printStackTrace()
        }
    }

    private suspend fun requestRemoteAppInfo(
        appId: String,
        configuration: UniMPOpenConfiguration,
        openCallback: AbsFlowOpenCallback,
    ) {
        try {
            val appInfo = repository.getAppByAppId(
                appId,
                TinyAppSDK.grayTagProvider?.provideGrayTag(TinyAppSDK.context)
            )
            // A missing response and an incomplete one (empty appId or wgtUrl) fail the same way
            // as a thrown exception, with code -2.
            if (appInfo == null || appInfo.appId.isEmpty() || appInfo.wgtUrl.isNullOrEmpty()) {
                TinyAppSDK.logger.e("请求${appId} 小程序信息成功，但是appId 或者 wgturl 字段为空")
                openCallback.onOpenFailed(
                    -2,
                    "小程序信息异常，打开失败"
                )
                return
            }
            // A valid remote info is treated as a first install: its status is reset, it is
            // stored, and then the flow starts.
            addAppAndOpen(appInfo, openCallback, configuration)
        } catch (e: Exception) {
            e.printStackTrace()
            TinyAppSDK.logger.e("请求${appId} 小程序信息失败", e)
            openCallback.onOpenFailed(
                -2,
                "小程序信息异常，打开失败"
            )
            return
        }

    }

    /**
     * The caller's callback gets an opener that reuses the given configuration.
     * TinyAppSDK.context!! is read only when openUniApp is invoked, so a null context fails at
     * that moment, not here.
     */
    private fun startThenOpen(
        appletInfo: AppletInfo,
        openCallback: AbsFlowOpenCallback,
        configuration: UniMPOpenConfiguration
    ) {
        openCallback.canOpenCallback = object : CanOpenCallback {
            override fun openUniApp(appletInfo: AppletInfo) {
                runningAppManager.openUniApp(
                    TinyAppSDK.context!!,
                    appletInfo.appId,
                    configuration,
                    openCallback
                )
            }
        }
        startAppletFlow(appletInfo, openCallback)
    }

    /**
     * 通过AppletInfo数据重新加载
     */
    override fun openWithInfo(
        context: Context,
        appletInfo: AppletInfo,
        configuration: UniMPOpenConfiguration,
        openCallback: AbsFlowOpenCallback,
    ) {
        // The caller is told about the info at once, before any of the coroutine's work starts.
        openCallback.onGetAppletInfo(appletInfo)
        TinyAppScope.launch {
            // A "hb_preview_line" preview shuts down the running instance and stores the given
            // info as is. Its file and status are not reset and the local record is not consulted.
            if ("hb_preview_line" == appletInfo.previewType) {
                runningAppManager.shutdownApp(appletInfo.appId)
                localAppManager.insert(appletInfo)
                startThenOpen(appletInfo, openCallback, configuration)
                return@launch
            }
            // 如果没有缓存信息，则认为首次需要重新下载
            val localAppletInfo = localAppManager.getAppletInfo(appletInfo.appId)
            // With no local record this is a first install, so the given info is reset, stored and
            // opened.
            if (localAppletInfo == null) {
                addAppAndOpen(appletInfo, openCallback, configuration)
                return@launch
            }

            // When a local record exists, the applet is always reinstalled from the given info,
            // even if the version is the same.
            TinyAppSDK.logger.d("预览小程序 ${appletInfo.appId}  卸载重新安装")
            // 卸载本地小程序后重新安装
            reInstallApp(localAppletInfo, appletInfo, configuration, openCallback)
        }
    }

    /**
     * This runs in the background and reports only through the callback. The install flow always
     * starts from status NONE.
     */
    override fun installApplet(appletInfo: AppletInfo, callback: AppletFlowStatusCallback) {
        TinyAppScope.launch {
            internalInstallApplet(appletInfo, callback)
        }
    }

    /**
     * The status is reset before the insert, so the stored record begins at NONE with a fresh file
     * path.
     */
    @WorkerThread
    private suspend fun internalInstallApplet(
        appletInfo: AppletInfo,
        callback: AppletFlowStatusCallback
    ) {
        // 1.重置小程序状态 新建数据库插入小程序数据
        resetAppletStatus(appletInfo)
        localAppManager.insert(appletInfo)
        // 2. 触发小程序下载流程
        startAppletFlow(appletInfo, callback)
    }

    /**
     * The order matters: the record is reset, then stored, then the flow starts. The handler
     * therefore always works with a record that is already persisted.
     */
    @WorkerThread
    private suspend fun addAppAndOpen(
        appletInfo: AppletInfo,
        openCallback: AbsFlowOpenCallback,
        configuration: UniMPOpenConfiguration
    ) {
        // 1. 无数据新建数据库插入小程序数据
        resetAppletStatus(appletInfo)
        localAppManager?.insert(appletInfo)

        // 2. 触发小程序下载流程
        startThenOpen(appletInfo, openCallback, configuration)
    }

    /**
     * The old record is removed with deleteFile false, and any running instance is shut down
     * first. Only then is the new info reset and stored.
     */
    private suspend fun reInstallApp(
        localAppletInfo: AppletInfo,
        appletInfo: AppletInfo,
        configuration: UniMPOpenConfiguration,
        openCallback: AbsFlowOpenCallback
    ) {
        uninstallApplet(localAppletInfo, false)
        addAppAndOpen(appletInfo, openCallback, configuration)
    }

    /**
     * This changes the passed object in place. For example, appId "demo" with versionName "1.0.2"
     * gives wgtName "demo_V1.0.2.wgt" and file "<downloadPath>/demo_V1.0.2.wgt".
     */
    private fun resetAppletStatus(appletInfo: AppletInfo) {
        val downloadPath = localAppManager?.getDownloadPath(TinyAppSDK.context!!)
        appletInfo.wgtName = "${appletInfo.appId}_V${appletInfo.versionName}.wgt"
        appletInfo.file = "${downloadPath}${File.separator}${appletInfo.wgtName}"
        appletInfo.status = AppStatus.NONE
    }

    /**
     * 解析所有小程序 并且开始处理
     */
    override fun resolveAllApp(grayTags: Map<String, Any>?) {
        // A failure in fetching, reading or syncing is only logged, and nothing is reported back
        // to the caller.
        TinyAppScope.launch {
            try {
                val appletInfos = repository.getAppletList(grayTags)
                val localData = localAppManager.getApplets()
                checkAppletList(appletInfos, localData)
            } catch (e: Exception) {
                e.printStackTrace()
                TinyAppSDK.logger.e("resolveAllApp error -> ${e.message}")
            }
        }
    }

    /**
     * This merges the server list with the local records by appId, stores the result, and then
     * starts the flow for each entry that is not installed.
     */
    @WorkerThread
    private suspend fun checkAppletList(
        appInfoList: List<AppletInfo>?,
        localApplets: List<AppletInfo>?
    ) {
        // 接口返回数据为空 只处理本地数据
        if (appInfoList.isNullOrEmpty()) {
            TinyAppSDK.logger.d("远端获取到列表为空 需要处理的本地数据-> $localApplets")
            handleAppletInfo(localApplets)
            return
        }
        // associateBy keeps the last record for each appId, so with duplicates only one local
        // record is compared.
        val localTemp = localApplets?.associateBy { it.appId }?.toMutableMap()
        // Server entries with a null or empty appId are dropped, so they are neither stored nor
        // handled.
        val removeServiceTemp =
            appInfoList.toMutableList().filter { !it.appId.isNullOrEmpty() }

        // 遍历服务端返回的小程序列表
        removeServiceTemp.forEach {
            if (!it.appId.isNullOrEmpty()) {
                var local = localTemp?.get(it.appId)
                // 本地有 比较版本号
                if (local != null) {
                    // 本地列表移除小程序信息
                    localTemp?.remove(it.appId)
                    // When the versions differ, the old downloaded file is deleted only if its
                    // status is DOWNLOADED, and the server entry then starts over from NONE.
                    if (local.versionName != it.versionName) {
                        // 服务器返回版本与本地版本不一致，且本地状态为已下载 删除下载的文件
                        if (local.status == AppStatus.DOWNLOADED) {
                            FileManager.deleteFile(File(local.file))
                        }
                        resetAppletStatus(it)
                    } else {
                        // When the versions are the same, the server entry takes the local
                        // record's data through mergeFrom instead of being reset.
                        it.mergeFrom(local)
                    }
                } else {
                    resetAppletStatus(it)
                }
            }
        }
        // Local records that are absent from the server list are left in the database and are not
        // handled here.
        localAppManager.insert(removeServiceTemp)
        handleAppletInfo(removeServiceTemp)
    }

    /**
     * 校验并且进入小程序生命流程
     * 已安装的小程序不需要处理
     */
    internal fun handleAppletInfo(appInfoList: List<AppletInfo>?) {
        // A null list does nothing, INSTALLED entries are skipped, and flow errors are only
        // logged.
        if (appInfoList == null) return
        appInfoList.forEach {
            if (it.status != AppStatus.INSTALLED) {
                startAppletFlow(it, object : AppletFlowStatusCallback {
                    override fun onFlowSuccess(appletInfo: AppletInfo) {
                    }

                    override fun onFlowError(appletInfo: AppletInfo, code: Int, msg: String) {
                        TinyAppSDK.logger.e("${appletInfo.appId}  处理失败 code:$code  msg:$msg")
                    }
                })
            } else {
                TinyAppSDK.logger.d("${it.appId} 小程序已安装完成")
            }
        }
    }

    /**
     * 卸载小程序
     */
    override fun uninstallApplet(appId: String) {
        // This public uninstall deletes the applet's files. It does nothing when there is no local
        // record.
        TinyAppScope.launch {
            val appletInfo = localAppManager.getAppletInfo(appId)
            appletInfo?.let {
                uninstallApplet(it, true)
            }
        }
    }

    @WorkerThread
    private suspend fun uninstallApplet(appletInfo: AppletInfo, deleteFile: Boolean) {
        // A running instance is shut down before its record and files are removed.
        if (runningAppManager.isRunning(appletInfo.appId)) {
            runningAppManager.shutdownApp(appletInfo.appId)
        }
        localAppManager.delAppletWithAppInfo(appletInfo, deleteFile)
    }

    /**
     * 小程序启动流程，根据状态分发处理
     */
    private fun startAppletFlow(appletInfo: AppletInfo, callback: AppletFlowStatusCallback) {
        // An applet whose minAppVersion compareVersion reports as greater than the host version
        // fails with code -7 before the handler sees it.
        TinyAppSDK.logger.d("开始处理小程序 ${appletInfo.appId} 当前状态为：${appletInfo.status.name}")
        if (AppUtil.compareVersion(appletInfo.minAppVersion, appVersion) > 0) {
            callback.onFlowError(appletInfo, -7, "小程序版本与App版本不兼容")
            return
        }
        try {
            // Only exceptions thrown synchronously by handleApplet are turned into code -9.
            appletHandlerImpl.handleApplet(appletInfo, callback)
        } catch (e: Exception) {
            callback.onFlowError(appletInfo, -9, "小程序安装失败")
        }
    }

    /**
     * 更新小程序状态
     */
    override suspend fun updateAppletInfo(appletInfo: AppletInfo) {
        // The change is persisted through the local manager only, and running instances are not
        // touched.
        localAppManager.updateAppletInfo(appletInfo)
    }

    override fun downloadApplet(appletInfo: AppletInfo, listener: DownloadListener) {
        localAppManager.downloadApplet(appletInfo, listener)
    }

    /**
     * 退出所有小程序
     */
    override fun closeAllApp() {
        runningAppManager.closeAll()
    }

    override fun shutdownApp(appId: String) {
        runningAppManager.shutdownApp(appId)
    }

    /**
     * 获取小程序列表
     */
    override fun getAllApplets(callback: ResultCallback<List<AppletInfo>>) {
        // A failed read is reported as a null result and is not rethrown.
        TinyAppScope.launch {
            try {
                val applets = localAppManager.getApplets()
                callback.onResult(applets)
            } catch (e: Exception) {
                callback.onResult(null)
            }
        }
    }

    /**
     * 注册新的返回栈
     */
    override fun registerBackStackRecord(backStackRecord: BackStackRecord?) {
        runningAppManager.registerBackStackRecord(backStackRecord)
    }

    /**
     * 向小程序发送事件
     * @param appId 小程序的 appId
     * @param event 事件名称
     * @param data 事件数据
     * @return 是否发送成功
     */
    override fun sendEvent(appId: String, event: String, data: JSONObject): Boolean {
        return runningAppManager.sendEvent(appId, event, data)
    }

    override fun getLocalAppManager(): ILocalAppManager {
        return localAppManager
    }

    override fun getRunningAppManager(): IRunningAppManager {
        return runningAppManager
    }

    override fun enableTimeLimit(enable: Boolean, startTime: String?, endTime: String?) {
        // Disabling clears the limit. Enabling with a missing start or end time returns early, so
        // the current limit stays as it was.
        if (!enable) {
            installConfig.disableTimeLimit()
        } else {
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                return
            }
            installConfig.enableTimeLimit(startTime, endTime)
        }
    }

}
