/*
 * Lazily created singleton over a private SharedPreferences file. The preferences are looked up
 * from AppUtil's Application on every access, so before init, writes are dropped and reads return
 * the default.
 */
package com.prisalin.tinyappsdk.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 小程序 SDK 的 SharedPreferences（文件 tiny_app_sdk）
 */
class SpUtils private constructor() {

    private val sp: SharedPreferences?
        get() = AppUtil.getAppContext()?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp?.edit() ?: return
        when (value) {
            // Types without a dedicated setter, such as Double, are stored as their toString()
            // text and come back in that form through getString.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, default: String? = null): String? = sp?.getString(key, default) ?: default

    companion object {
        private const val SP_NAME = "tiny_app_sdk"
        private val sInstance by lazy { SpUtils() }

        @JvmStatic
        fun getInstance(): SpUtils = sInstance
    }
}
