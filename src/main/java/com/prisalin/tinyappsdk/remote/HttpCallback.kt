/*
 * Receives a request's result: an error code and message, or the response.
 */
package com.prisalin.tinyappsdk.remote

interface HttpCallback<T> {

    fun onFailure(errorCode: String?, errorMsg: String?)

    fun onSuccess(response: T?)

}
