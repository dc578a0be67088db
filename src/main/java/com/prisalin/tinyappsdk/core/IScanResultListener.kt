/*
 * Reports a scan outcome: success, or an error with a message.
 */
package com.prisalin.tinyappsdk.core

interface IScanResultListener {
    fun onSuccess()
    fun onError(msg: String)
}
