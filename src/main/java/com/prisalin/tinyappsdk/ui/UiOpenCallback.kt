/*
 * Passes open-flow results to the hosting screen through a weak reference to IOpenUI. The
 * reference is set when the lifecycle owner is created and cleared when it is destroyed. An owner
 * that does not implement IOpenUI cancels the open and reports -6.
 */
package com.prisalin.tinyappsdk.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.prisalin.tinyappsdk.flow.AbsFlowOpenCallback
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import java.lang.ref.WeakReference

/**
 * 实现了生命周期，开始与 Activity 绑定
 */
class UiOpenCallback: AbsFlowOpenCallback(), LifecycleObserver {
    /**
     * Weak, so a pending open does not keep a destroyed screen alive; results that arrive after it
     * is cleared are dropped.
     */
    private var ref: WeakReference<IOpenUI>? = null
    override fun onOpenSuccess() {
        ref?.get()?.showOpenSuccess()
    }

    override fun onOpenFailed(code: Int, msg: String) {
        ref?.get()?.showOpenFailed(code, msg)
    }

    override fun onGetAppletInfo(appletInfo: AppletInfo) {
        super.onGetAppletInfo(appletInfo)
        ref?.get()?.showAppletInfo(appletInfo)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onActivityCreate(source: LifecycleOwner) {
        if (source is IOpenUI) {
            ref = WeakReference<IOpenUI>(source)
        } else {
            cancelOpen()
            //-6：宿主未实现 IOpenUI
            onOpenFailed(-6, "当前宿主容器并未实现 IOpenUI 接口，不能打开")
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy(source: LifecycleOwner) {
        // After cancelling, the reference is cleared so any late result finds no screen.
        cancelOpen()  //销毁了不再响应后续事件，确保逻辑代码不再回调
        ref?.clear()
        ref = null
    }

}
