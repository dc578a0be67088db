/*
 * Callbacks a view implements to show applet info and the open's success or failure.
 */
package com.prisalin.tinyappsdk.ui

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

interface IOpenUI {

    fun showAppletInfo(appletInfo: AppletInfo)

    fun showOpenFailed(code: Int, msg: String)

    fun showOpenSuccess()

}
