/*
 * Holds the applet list payload: an update time and a list of applet DTOs.
 */
package com.prisalin.tinyappsdk.remote.response

class AppletListData {
    var updateTime: String? = null
    var uniapps: List<AppletDTO>? = null
}
