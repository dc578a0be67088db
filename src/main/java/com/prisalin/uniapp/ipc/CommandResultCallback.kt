/*
 * Callback through which a command delivers its non-null result string.
 */
package com.prisalin.uniapp.ipc

interface CommandResultCallback {
    fun onResult(result: String)
}
