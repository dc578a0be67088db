/*
 * Receives the result of SaveImageHandler.savePicture, either the saved URI string or failure.
 */
package com.prisalin.chqapp.utils.saveimage

interface SaveImageCallback {
    fun saveSuccess(path: String?)
    fun saveFailed()
}
