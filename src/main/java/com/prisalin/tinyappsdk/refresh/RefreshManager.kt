/*
 * Keeps the app list fresh by calling TinyAppSDK.resolveAllApp on mainHandler, repeating every
 * intervalDelayTime while polling is on. An ON_START event or a call to intervalEnable goes
 * through restart, which cancels pending work and, when polling is on, refreshes at once.
 */
package com.prisalin.tinyappsdk.refresh

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.prisalin.tinyappsdk.core.TinyAppSDK

import java.util.concurrent.atomic.AtomicBoolean

class RefreshManager : LifecycleObserver, Runnable {

    private val mainHandler = Handler(Looper.getMainLooper())

    // 刷新间隔，默认5分钟
    var intervalDelayTime = 5 * 60 * 1000L

    // 轮询开关，默认关闭
    private val  isInterval: AtomicBoolean = AtomicBoolean(false)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart(source: LifecycleOwner) {
        TinyAppSDK.logger.d("应用进入前台")
        restart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop(source: LifecycleOwner) {
        TinyAppSDK.logger.d("应用进入后台")
    }

    fun intervalEnable(enable: Boolean) {
        isInterval.set(enable)
        restart()
    }

    private fun restart() {
        // Clears every pending post on mainHandler first, so repeated restarts never leave two
        // polling chains running.
        mainHandler.removeCallbacksAndMessages(null)
        if(isInterval.get()) {
            mainHandler.post(this)
        }
    }

    override fun run() {
        TinyAppSDK.logger.d("刷新小程序列表")
        TinyAppSDK.resolveAllApp()
        if (isInterval.get()) {
            // Reads intervalDelayTime on each pass, so a new value applies after the next refresh.
            mainHandler.postDelayed(this, intervalDelayTime)
        }
    }

}
