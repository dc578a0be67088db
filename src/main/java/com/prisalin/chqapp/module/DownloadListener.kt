/*
 * Reports a download's outcome: the saved file path or an error text.
 */
package com.prisalin.chqapp.module

interface DownloadListener {
    fun downloadSuccess(path: String)
    fun downloadFailed(error: String)
}
