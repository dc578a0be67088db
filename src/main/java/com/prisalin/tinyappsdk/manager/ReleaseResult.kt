/*
 * Carries whether releasing an applet succeeded, the applet, and an untyped message.
 */
package com.prisalin.tinyappsdk.manager

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

data class ReleaseResult(val success: Boolean, val appletInfo: AppletInfo, val msg: Any?)
