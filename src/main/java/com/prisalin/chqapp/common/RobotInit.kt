/*
 * Connects voice wake-up to navigation: init registers a listener with WakeUpManager whose success
 * callback opens the GPT page route with the given page type. The start, stop and release methods
 * pass straight through to WakeUpManager, and the shown code does not enforce an order among them.
 */
package com.prisalin.chqapp.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.prisalin.robot.wakeup.listener.SimpleWakeupListener
import com.prisalin.robot.wakeup.out.WakeUpManager
import com.prisalin.robot.wakeup.out.WakeUpResult

object RobotInit {

    fun init(cxt: Context, pageType: String) {
        WakeUpManager.initWakeUp(cxt, object : SimpleWakeupListener() {
            override fun onSuccess(speechStr: String?, speechResult: WakeUpResult?) {
                super.onSuccess(speechStr, speechResult)
                // Uses the context and page type captured when init was called, not ones supplied
                // later.
                openGPTPage(cxt, pageType)
            }

            override fun onError(
                errorCode: Int,
                errorMsg: String?,
                wakeUpResult: WakeUpResult?
            ) {
                super.onError(errorCode, errorMsg, wakeUpResult)
            }

            override fun onReady() {
                super.onReady()
            }

            override fun onStop() {
                super.onStop()
            }
        })
    }

    fun startWakeUp(activity: FragmentActivity) {
        WakeUpManager.startWakeUp(activity)
    }

    fun stopWakeUp() {
        WakeUpManager.stopWakeUp()
    }

    fun releaseWakeUp() {
        WakeUpManager.release()
    }

    /**
     * 跳转 GPT页面
     */
    fun openGPTPage(activity: Context, pageType: String) {
        // The page type travels to the route as the "menu" string extra.
        ARouter.getInstance().build("/chqapp/YdGptH5Activity").withString("menu", pageType)
            .navigation(activity)
    }
}
