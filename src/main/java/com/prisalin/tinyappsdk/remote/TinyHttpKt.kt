/*
 * Lets callers drop the class argument; reified T supplies it to postOkHttp.
 */
package com.prisalin.tinyappsdk.remote

internal inline fun <reified T> TinyHttp.postOkHttp(
    serverUrl: String?,
    requestParam: Any?, callback: HttpCallback<T>
) {
    postOkHttp(serverUrl, requestParam, T::class.java, callback)
}
