/*
 * Lets Kotlin callers omit the class argument, since the reified T supplies T::class.java to
 * postOkHttp.
 */
@file:JvmName("LogHttpKt")

package com.prisalin.remote_log.net

inline fun <reified T:Any> LogHttp<T>.postOkHttp(serverUrl: String?, requestParam: Any?, callback: HttpCallback<T>) {
    this.postOkHttp(serverUrl, requestParam, T::class.java, callback)
}
