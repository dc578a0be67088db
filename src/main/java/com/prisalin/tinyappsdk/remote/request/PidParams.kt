/*
 * Payload holding only the pid for a by-pid app lookup.
 */
package com.prisalin.tinyappsdk.remote.request

data class PidParams(
    val pid: String
)
