/*
 * File helpers for applet storage built on java.io.File.
 */
package com.prisalin.tinyappsdk.util

import java.io.File

/**
 * 小程序文件管理
 */
object FileManager {

    /**
     * 目录下所有文件的文件名（不含子目录），目录不存在时为空
     */
    @JvmStatic
    fun getAllDataFileName(dirPath: String): List<String> =
        File(dirPath).listFiles()?.filter { it.isFile }?.map { it.name } ?: emptyList()

    /**
     * 删除文件或目录（递归）
     */
    @JvmStatic
    fun deleteFile(file: File): Boolean = if (file.exists()) file.deleteRecursively() else false

    /**
     * 路径为空、文件不存在或长度为 0 时为 true
     */
    @JvmStatic
    fun isEmpty(path: String?): Boolean {
        if (path.isNullOrEmpty()) return true
        val file = File(path)
        // An existing directory is never empty here, even with no children; only regular files are
        // length-checked.
        return !file.exists() || (file.isFile && file.length() == 0L)
    }
}
