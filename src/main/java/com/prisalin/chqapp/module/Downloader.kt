/*
 * Saves a named file into the download directory, either by fetching a URL or by decoding a Base64
 * string, and reports the result to a DownloadListener. downloadFile checks the name, then picks a
 * branch on the activity's lifecycle scope. A URL that URLUtil accepts goes to FileDownloader
 * through startDownload, and its callbacks come back through the shared listener object. Anything
 * else is decoded by downloadBase64 on the IO dispatcher. The downloadListener field is read only
 * when a callback fires, so each downloadFile call also changes who hears about downloads still
 * running.
 */
package com.prisalin.chqapp.module

import android.content.Context
import android.util.Base64
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.smtt.sdk.URLUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Without an activity, downloadFile still checks the name but never starts any work.
 */
class Downloader(private val activity: ComponentActivity? = null) {

    var downloadListener: DownloadListener? = null

    fun downloadFile(url: String?, fileName: String, downloadListener: DownloadListener?) {
        this.downloadListener = downloadListener
        // A null or empty url returns without calling either listener method.
        if (url.isNullOrEmpty()) return
        if (!isPlainFileName(fileName)) {
            downloadListener?.downloadFailed("Invalid file name")
            return
        }
        activity?.let {
            it.lifecycleScope.launch(Dispatchers.Main) {
                val path = H5FileModule.getDownloadFilePath(fileName)
                // Any string URLUtil rejects is treated as Base64 data, such as a data URL.
                if (URLUtil.isValidUrl(url)) {
                    FileDownloader.setup(activity!!.applicationContext)
                    val status = FileDownloader.getImpl().getStatus(url, path)
                    // -3: a download of this url to this path has already finished
                    if (status.toInt() == -3) {
                        // A finished record whose file has since been removed falls through, so
                        // the file is downloaded again.
                        val f = File(path)
                        if (f.exists()) {
                            Toast.makeText(
                                activity!!.applicationContext,
                                "\u6587\u4ef6\u5df2\u4e0b\u8f7d\u81f3 Download - OutletManager \u76ee\u5f55\u5185",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Ends without calling the listener.
                            return@launch
                        }
                    }
                    startDownload(activity!!.applicationContext, url, path, listener)
                } else {
                    try {
                        // This coroutine runs on Main, so the listener is called on the main
                        // thread after the IO write ends; a bad Base64 string is reported with the
                        // same message as a write failure.
                        downloadBase64(url, path)
                        downloadListener?.downloadSuccess(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        downloadListener?.downloadFailed("IO Exception")
                    }
                }
            }
        }
    }

    /**
     * Accepts a bare name only, so the path built from it has no directory parts; for example
     * "report.pdf" passes while "../x" and "a/b" fail.
     */
    private fun isPlainFileName(fileName: String): Boolean {
        return fileName.isNotEmpty() && fileName != "." && fileName != ".." &&
            !fileName.contains('/') && !fileName.contains('\\') &&
            File(fileName).name == fileName
    }

    suspend fun downloadBase64(str: String, path: String) {
        withContext(Dispatchers.IO) {
            // Drops a data URL prefix: "data:image/png;base64,QUJD" gives "QUJD". With no comma,
            // the whole string is decoded.
            val realData = str.split(",").getOrNull(1) ?: str
            val image = Base64.decode(realData, Base64.DEFAULT)
            FileOutputStream(File(path)).use { it.write(image) }
        }
    }


    /**
     * Shared by every task this instance starts; only completion and error reach the listener.
     */
    private val listener: FileDownloadListener = object : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

        override fun completed(task: BaseDownloadTask) {
            downloadListener?.downloadSuccess(task.path)
        }
        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

        override fun error(task: BaseDownloadTask, e: Throwable) {
            // Reports the task's recorded error cause rather than the e argument.
            downloadListener?.downloadFailed(task.errorCause.localizedMessage)
        }

        override fun warn(task: BaseDownloadTask) {}
    }

    private fun startDownload(
        context: Context, url: String, path: String,
        fileListener: FileDownloadListener
    ): BaseDownloadTask {
        // setup runs before getImpl here too, so this method does not depend on an earlier setup
        // call.
        FileDownloader.setup(context)
        val task = FileDownloader.getImpl().create(url)
            .setPath(path)
            .setListener(fileListener)
        task.start()
        return task
    }

}
