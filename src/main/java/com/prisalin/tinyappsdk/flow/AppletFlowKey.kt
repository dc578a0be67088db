/*
 * A value key for one applet version, compared by appId and version.
 */
package com.prisalin.tinyappsdk.flow

data class AppletFlowKey(val appId: String, val version: String?)
