/*
 * Bound service whose onBind hands every client the same caller object, created once per service
 * instance.
 */
package com.prisalin.uniapp.ipc.mainprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 主进程服务：小程序进程绑定后通过 IToMainProcess 执行主进程注册的命令
 */
class MainProcessService : Service() {
    private val caller = MainProcessCommandCaller()

    override fun onBind(intent: Intent?): IBinder = caller
}
