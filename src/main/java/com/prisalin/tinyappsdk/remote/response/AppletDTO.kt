/*
 * Mutable bean for one applet entry from the gateway; every field is a nullable string defaulting
 * to null, so absent JSON fields stay null.
 */
package com.prisalin.tinyappsdk.remote.response

/**
 * 网关下发的小程序信息
 */
class AppletDTO {
    var appId: String? = null
    var appName: String? = null
    var appIcon: String? = null
    var type: String? = null
    var preLoad: String? = null
    var version: String? = null
    var wgtUrl: String? = null
    var wgtPassword: String? = null
    var minAppVersion: String? = null
    var maxAppVersion: String? = null
}
