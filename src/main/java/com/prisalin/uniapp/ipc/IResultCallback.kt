/*
 * Callback that receives the main process's reply string, which may be null.
 */
package com.prisalin.uniapp.ipc

interface IResultCallback {
    fun onResult(response: String?)
}
