/*
 * Callbacks driven by WakeupEventAdapter; onSuccess and onError also receive the WakeUpResult,
 * whose origalJson holds the raw params.
 */
package com.prisalin.robot.wakeup.listener

import com.prisalin.robot.wakeup.out.WakeUpResult

/**
 * 离线唤醒回调
 */
interface IWakeupListener {
    /** 识别到唤醒词 */
    fun onSuccess(speechStr: String?, speechResult: WakeUpResult?)

    fun onError(errorCode: Int, errorMsg: String?, wakeUpResult: WakeUpResult?)

    /** 引擎已就绪，开始监听 */
    fun onReady()

    fun onStop()
}
