/*
 * Single-method callback that getAllApplets and getUniMPInfo use to deliver results, which may be
 * null.
 */
package com.prisalin.tinyappsdk.core

fun interface ResultCallback<T> {
    fun onResult(t: T?)
}
