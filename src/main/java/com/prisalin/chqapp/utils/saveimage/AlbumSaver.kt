/*
 * Writes a bitmap as a PNG into the shared Pictures collection and returns its URI, or null on
 * failure. On Android 10 and later, the entry is inserted into MediaStore as pending, written
 * through the content resolver and then un-pended. Earlier versions write a plain file and send a
 * media-scan broadcast. When opening or compressing fails, the partial entry or file is deleted.
 */
package com.prisalin.chqapp.utils.saveimage

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * 把图片以 PNG 存入系统相册（Pictures 目录），返回相册中的地址；失败返回 null。
 * Android 10 起经 MediaStore 写入，之前写到公共 Pictures 目录后通知媒体库扫描。
 */
fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String): Uri? {
    val resolver = context.contentResolver
    // taker.file is assigned only on the pre-Android-10 path. It is read back there for cleanup
    // and for the returned URI.
    val taker = OutputFileTaker()
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING 1 keeps the new entry hidden from other apps until the write completes.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }
    val out: OutputStream?
    var uri: Uri? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        out = resolver.openOutputStream(uri)
    } else {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) dir.mkdirs()
        taker.file = File(dir, fileName)
        out = FileOutputStream(taker.file!!)
    }
    if (out == null) {
        uri?.let { resolver.delete(it, null, null) }
        return null
    }
    // use closes the stream whether compress returns or throws. PNG is lossless, so the quality
    // value 100 has no effect.
    val ok = out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    if (!ok) {
        uri?.let { resolver.delete(it, null, null) }
        taker.file?.delete()
        return null
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        // Clearing IS_PENDING makes the finished image visible in the gallery.
        resolver.update(uri!!, values, null, null)
        return uri
    }
    val file = taker.file!!
    @Suppress("DEPRECATION")
    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    return Uri.fromFile(file)
}
