/*
 * Forwards commands from this process to the main process through a bound service.
 * initIPCConnection must run first; until onServiceConnected stores the remote interface,
 * executeCommand replies locally with a JSON error (code -1). Once connected, it wraps the
 * caller's IResultCallback in a binder callback that relays the main process's result.
 */
package com.prisalin.uniapp.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.alibaba.fastjson.JSONObject
import com.prisalin.uniapp.ICallbackFromMainprocess
import com.prisalin.uniapp.IToMainProcess
import com.prisalin.uniapp.ipc.mainprocess.MainProcessService
import com.prisalin.uniapp.util.AppUtil

object CommandDispatcher : ServiceConnection {

    /**
     * Set on connect and cleared on disconnect; executeCommand checks it on every call.
     */
    private var processInterface: IToMainProcess? = null

    fun initIPCConnection(context: Context) {
        val intent = Intent(context, MainProcessService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        processInterface = IToMainProcess.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Clearing it first means calls made during the rebind get the error reply instead of
        // reaching the lost connection.
        processInterface = null
        // Rebind so the main process connection is restored
        AppUtil.getAppContext()?.let { initIPCConnection(it) }
    }

    /**
     * 转发请求给主进程
     */
    fun executeCommand(commandName: String?, jsonParams: String?, callback: IResultCallback?) {
        if (processInterface == null) {
            val errResult = JSONObject().apply {
                put("code", -1)
                put("success", false)
                put("msg", "command调用异常 " + "processInterface null")
            }
            callback?.onResult(errResult.toJSONString())
        } else {
            // The result comes back only through this callback, not as a return value.
            processInterface?.handleCommand(commandName, jsonParams, object : ICallbackFromMainprocess.Stub() {
                override fun onResult(result: String?) {
                    callback?.onResult(result)
                }
            })
        }
    }
}
