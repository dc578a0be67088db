/*
 * Payload naming an app key and a uniappId, with optional tags.
 */
package com.prisalin.tinyappsdk.remote.request

data class AppIdParams(
    val appKey: String,
    val uniappId: String,
    val tags: Map<String, Any?>? = null
)
