/*
 * Bridges speech engine events to an IWakeupListener. onEvent matches the event name, parses the
 * JSON params into a WakeUpResult where needed, and calls the matching callback. With a null
 * listener every event only logs, and names other than the four constants are ignored.
 */
package com.prisalin.robot.wakeup.core

import android.util.Log
import com.baidu.speech.EventListener
import com.prisalin.robot.wakeup.listener.IWakeupListener
import com.prisalin.robot.wakeup.out.WakeUpManager
import com.prisalin.robot.wakeup.out.WakeUpResult
import org.json.JSONObject

/**
 * 把语音引擎的唤醒事件转成 IWakeupListener 回调
 */
class WakeupEventAdapter(private val listener: IWakeupListener?) : EventListener {

    override fun onEvent(name: String?, params: String?, data: ByteArray?, offset: Int, length: Int) {
        Log.i(WakeUpManager.GLOBAL_TAG, "wakeup name:$name; params:$params")
        when (name) {
            // A data event with a non-zero errorCode, including -1 from a parse failure, goes to
            // onError instead of onSuccess.
            WAKEUP_SUCCESS -> {
                val result = parseJson(params)
                if (result.hasError()) {
                    listener?.onError(result.errorCode, result.errorDesc, result)
                } else {
                    listener?.onSuccess(result.word, result)
                }
            }
            WAKEUP_ERROR -> {
                val result = parseJson(params)
                listener?.onError(result.errorCode, result.errorDesc, result)
            }
            WAKEUP_READY -> listener?.onReady()
            WAKEUP_STOPPED -> listener?.onStop()
        }
    }

    private fun parseJson(params: String?): WakeUpResult {
        val result = WakeUpResult(origalJson = params)
        // Null or empty params yield errorCode 0 with no word, so a wp.error event without params
        // reports code 0.
        if (params.isNullOrEmpty()) return result
        try {
            val json = JSONObject(params)
            // optInt gives 0 when the key is missing, which hasError treats as no error.
            result.errorCode = json.optInt("errorCode")
            result.errorDesc = json.optString("errorDesc", null)
            result.word = json.optString("word", null)
        } catch (e: Exception) {
            result.errorCode = -1
            result.errorDesc = "唤醒结果解析失败：" + e.message
        }
        return result
    }

    companion object {
        const val WAKEUP_SUCCESS = "wp.data"
        const val WAKEUP_ERROR = "wp.error"
        const val WAKEUP_READY = "wp.ready"
        const val WAKEUP_STOPPED = "wp.exit"
    }
}
