/*
 * Wraps a speech EventManager for wakeup. The constructor creates the manager and registers the
 * caller's IWakeupListener through a WakeupEventAdapter. start sends "wp.start" with the
 * parameters as JSON. stop sends "wp.stop" only while isInited is set. release stops, unregisters
 * the listener, drops the manager and clears the flag. After release, every call here finds a null
 * manager or a cleared flag and does nothing.
 */
package com.prisalin.robot.wakeup.core

import android.content.Context
import android.util.Log
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.prisalin.robot.wakeup.listener.IWakeupListener
import com.prisalin.robot.wakeup.out.WakeUpManager
import org.json.JSONObject

class YdWakeup(context: Context,eventListener: IWakeupListener) {
    private var eventManager: EventManager? = null
    private var eventListener: EventListener? = null
    /**
     * Set when the manager is created and cleared by release. stop checks it, and initWake uses it
     * to refuse a second setup.
     */
    private var isInited = false

    init {
        initWake(context,WakeupEventAdapter(eventListener))
    }
    private fun initWake(context: Context,eventListener: EventListener) {
        if (isInited){
            Log.e(WakeUpManager.GLOBAL_TAG, "还未调用release()，请勿新建一个新类")
            return
        }
        isInited = true
        this.eventListener = eventListener
        eventManager = EventManagerFactory.create(context,"wp")
        eventManager?.registerListener(eventListener)
    }
    fun start(params: Map<String,Any>?){
        try {
            // Each map entry becomes a JSON field. Any failure, here or in send, is logged and
            // swallowed, so the caller gets no error.
            val jsonParams = JSONObject(params).toString()
            eventManager?.send("wp.start", jsonParams,null,0,0)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(WakeUpManager.GLOBAL_TAG, "SpeechConstant.WAKEUP_START failed ")
        }
    }
    fun stop() {
        try {
            if (isInited){
                Log.i(WakeUpManager.GLOBAL_TAG, "停止唤醒")
                eventManager?.send("wp.stop",null,null,0,0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(WakeUpManager.GLOBAL_TAG, "SpeechConstant.WAKEUP_STOP failed ")
        }
    }
    fun setEventListener(eventListener: IWakeupListener?){
        // Unregistering the old adapter first stops events from going to both listeners.
        eventManager?.unregisterListener(this.eventListener)
        this.eventListener = WakeupEventAdapter(eventListener)
        eventManager?.registerListener(this.eventListener)
    }
    fun release() {
        try {
            // Stopping before unregistering still sends the stop while the manager exists.
            stop()
            eventManager?.unregisterListener(eventListener)
            eventManager = null
            isInited = false
            Log.i(WakeUpManager.GLOBAL_TAG, "唤醒释放")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(WakeUpManager.GLOBAL_TAG, "WakeUp Release failed ")
        }
    }
}
