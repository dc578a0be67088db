/*
 * Fans a flow's outcome out to every registered listener, after first running the onFlowEnd action
 * given at construction.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

class AppletFlowStatusWrapper(private val onFlowEnd: () -> Unit) : AppletFlowStatusCallback {
    /**
     * This is created on the first addListener; the LinkedHashSet keeps registration order and
     * ignores a listener added twice.
     */
    var listenerList: MutableSet<AppletFlowStatusCallback>? = null

    fun addListener(callback: AppletFlowStatusCallback) {
        if (listenerList == null) {
            listenerList = LinkedHashSet<AppletFlowStatusCallback>()
        }
        listenerList?.add(callback)
    }

    fun removeListener(callback: AppletFlowStatusCallback) {
        listenerList?.remove(callback)
    }

    fun clear() {
        listenerList?.clear()
    }

    override fun onFlowSuccess(appletInfo: AppletInfo) {
        // This runs before the listeners, so end-of-flow cleanup such as the handler's cache
        // removal is done before any listener reacts.
        onFlowEnd.invoke()
        listenerList?.forEach { it.onFlowSuccess(appletInfo) }
    }

    override fun onFlowError(appletInfo: AppletInfo, code: Int, msg: String) {
        onFlowEnd.invoke()
        listenerList?.forEach { it.onFlowError(appletInfo, code, msg) }
    }


}
