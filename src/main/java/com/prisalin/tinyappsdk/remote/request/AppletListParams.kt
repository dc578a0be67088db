/*
 * List-query payload: an app key plus optional tags, null by default.
 */
package com.prisalin.tinyappsdk.remote.request

data class AppletListParams(
    val appKey: String,
    val tags: Map<String, Any?>? = null
)
