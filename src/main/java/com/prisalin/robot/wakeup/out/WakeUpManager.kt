/*
 * Keeps one YdWakeup for the app, together with the application context and the parameters from
 * AuthUtil.getParam. initWakeUp must run first because the start methods rely on the context and
 * parameters it stores. startWakeUp asks for RECORD_AUDIO through PermissionX, while
 * startWakeUpNoPer starts only when the permission is already granted. Both end in internalStart,
 * which adds the wakeup resource path and starts listening. Optionally, a process lifecycle
 * observer starts wakeup in the foreground and stops it in the background.
 */
package com.prisalin.robot.wakeup.out

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.permissionx.guolindev.PermissionX
import com.prisalin.robot.wakeup.core.YdWakeup
import com.prisalin.robot.wakeup.listener.IWakeupListener
import com.prisalin.robot.wakeup.util.AuthUtil

/**
 * 离线唤醒管理
 */
object WakeUpManager {
    const val GLOBAL_TAG = "YdWakeUp"
    private var myWakeup: YdWakeup? = null
    private var initParams: MutableMap<String ,Any>? = null
    private var applicationContext: Context? = null
    fun initWakeUp(context: Context,eventListener: IWakeupListener,disableBackground: Boolean=true){
        applicationContext = context.applicationContext
        // Releases any earlier instance before creating one, so two managers never hold listeners
        // at once.
        myWakeup?.release()
        myWakeup = YdWakeup(context,eventListener)
        initParams = AuthUtil.getParam(context)
        //是否配置应用后台，后台禁用离线唤醒
        if (disableBackground){
            // LifecycleRegistry sends the current state to a new observer, so adding it while the
            // app is visible brings ON_START at once. Adding the same observer again has no extra
            // effect.
            ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        }
    }
    private val processObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START){
            Log.e(GLOBAL_TAG,"应用进入前台 启动唤醒")
            startWakeUpNoPer()
        }else if (event == Lifecycle.Event.ON_STOP){
            Log.e(GLOBAL_TAG,"应用进入后台 停止唤醒")
            myWakeup?.stop()
        }
    }
    fun startWakeUp(activity: FragmentActivity){
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "授予录音权限用于唤醒小达","授权","取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "授予录音权限用于唤醒小达","授权","取消")
            }
            .request{granted, _, _ ->
                if (granted){
                    internalStart()
                }else{
                    Log.e(GLOBAL_TAG,"未授予录音权限，唤醒启动失败")
                }
            }
    }
    fun startWakeUpNoPer() {
        // Throws a NullPointerException if initWakeUp has not run, since applicationContext is
        // still null.
        if (ContextCompat.checkSelfPermission(applicationContext!!, Manifest.permission.RECORD_AUDIO)  != PackageManager.PERMISSION_GRANTED){
            return
        }
        internalStart()
    }
    private fun internalStart(){
        // An empty map counts as failed parsing, just like null, and nothing is started.
        if (initParams == null || initParams!!.isEmpty()){
            Log.e(GLOBAL_TAG,"Manifest 文件参数解析有误 启动唤醒失败")
            return
        }
        // 设置唤醒资源
        initParams!!["kws-file"] = "assets:///WakeUp.bin"
        myWakeup?.start(initParams)
    }
    fun stopWakeUp(){
        myWakeup?.stop()
    }
    fun release(){
        myWakeup?.release()
    }
}
