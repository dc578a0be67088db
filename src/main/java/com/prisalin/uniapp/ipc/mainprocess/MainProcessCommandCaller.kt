/*
 * Implements the IToMainProcess binder: it looks up the named command, executes it and relays its
 * result back through the cross-process callback. Exceptions from execution become a JSON error
 * reply with code -1 and the exception message.
 */
package com.prisalin.uniapp.ipc.mainprocess

import com.alibaba.fastjson.JSONObject
import com.prisalin.uniapp.ICallbackFromMainprocess
import com.prisalin.uniapp.IToMainProcess
import com.prisalin.uniapp.ipc.CommandManager
import com.prisalin.uniapp.ipc.CommandResultCallback

class MainProcessCommandCaller : IToMainProcess.Stub() {
    override fun handleCommand(commandName: String?, jsonParams: String?, callback: ICallbackFromMainprocess?) {
        // A null name returns without calling back.
        commandName ?: return
        try {
            // An unregistered name also returns without any reply.
            CommandManager.getCommand(commandName)?.execute(jsonParams,
                object : CommandResultCallback {
                    override fun onResult(result: String) {
                        callback?.onResult(result)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            val errResult = JSONObject().apply {
                put("code", -1)
                put("success", false)
                put("msg", "command调用异常 " + e.message)
            }
            callback?.onResult(errResult.toJSONString())
        }
    }
}
