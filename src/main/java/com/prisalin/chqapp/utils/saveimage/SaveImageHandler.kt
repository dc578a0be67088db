/*
 * Saves an image, given as a URL or as Base64 or data-URI text, to the album and reports the
 * result through SaveImageCallback. savePicture launches on the activity's lifecycleScope.
 * getImgBitmap decodes on the IO dispatcher, and saveToAlbum hands the bitmap to an overload that
 * takes the activity. With no activity nothing is launched and no callback fires.
 */
package com.prisalin.chqapp.utils.saveimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.tencent.smtt.sdk.URLUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveImageHandler(private val activity: ComponentActivity? = null) {
    fun savePicture(picUrl: String?, fileName: String? = null, saveImageCallback: SaveImageCallback?) {
        // An empty or null source returns at once without calling either callback.
        if (picUrl.isNullOrEmpty()) return
        activity?.lifecycleScope?.launch(Dispatchers.Main) {
            try {
                val bitmap = getImgBitmap(picUrl)
                // With no fileName and currentTimeMillis of 123, the file is named "dzg_123.png".
                val saveFileName = fileName ?: "dzg"
                val saveUri = saveToAlbum(bitmap, "${saveFileName}_${System.currentTimeMillis()}.png")
                // saveSuccess can receive null when decoding gave no bitmap. Only an exception
                // leads to saveFailed.
                saveImageCallback?.saveSuccess(saveUri?.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                saveImageCallback?.saveFailed()
            }
        }
    }

    private suspend fun getImgBitmap(picUrl: String) =
        withContext(Dispatchers.IO) {
            if (URLUtil.isValidUrl(picUrl))
                activity?.let {
                    // submit().get() blocks the IO thread until Glide finishes and throws on a
                    // load failure, which ends in saveFailed.
                    Glide.with(it).asBitmap().load(picUrl).skipMemoryCache(true).submit().get()
                }
            else {
                // 去掉 data URI 的前缀部分，只保留 Base64 数据
                val split = picUrl.split(",")
                var bitmapStr: String? = null
                // "data:image/png;base64,AAAA" decodes only "AAAA". Text with no comma is decoded
                // whole. Invalid Base64 throws, while non-image bytes make decodeByteArray return
                // null.
                if (split.isNotEmpty() && split.size > 1) {
                    bitmapStr = split[1]
                }
                val decode = Base64.decode(bitmapStr ?: picUrl, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decode, 0, decode.size)
            }
        }

    private suspend fun saveToAlbum(bitmap: Bitmap?, fileName: String): Uri? {
        // A null bitmap gives a null URI instead of an exception.
        if (bitmap != null && activity != null) {
            return withContext(Dispatchers.IO) {
                // This call takes three arguments, so it goes to a different saveToAlbum overload
                // and does not recurse into this method.
                saveToAlbum(bitmap, activity, fileName)
            }
        }
        return null
    }
}
