/*
 * Performs the actual opening of an applet once its flow allows it.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

interface CanOpenCallback {
    fun openUniApp(appletInfo: AppletInfo)
}
