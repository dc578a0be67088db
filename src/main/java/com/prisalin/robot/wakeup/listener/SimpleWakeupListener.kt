/*
 * Logging-only IWakeupListener. The class is open, and overriding members stay open in Kotlin, so
 * a subclass can replace just the callbacks it needs while the rest keep logging under
 * WakeUpManager.GLOBAL_TAG.
 */
package com.prisalin.robot.wakeup.listener

import android.util.Log
import com.prisalin.robot.wakeup.out.WakeUpManager
import com.prisalin.robot.wakeup.out.WakeUpResult

/**
 * 只打印日志的默认实现，使用方按需覆盖
 */
open class SimpleWakeupListener : IWakeupListener {

    override fun onSuccess(speechStr: String?, speechResult: WakeUpResult?) {
        Log.i(WakeUpManager.GLOBAL_TAG, "唤醒成功，唤醒词：$speechStr")
    }

    override fun onError(errorCode: Int, errorMsg: String?, wakeUpResult: WakeUpResult?) {
        Log.e(WakeUpManager.GLOBAL_TAG, "唤醒错误：$errorCode;错误信息：$errorMsg")
    }

    override fun onReady() {
        Log.i(WakeUpManager.GLOBAL_TAG, "唤醒引擎已就绪")
    }

    override fun onStop() {
        Log.i(WakeUpManager.GLOBAL_TAG, "唤醒引擎已停止")
    }
}
