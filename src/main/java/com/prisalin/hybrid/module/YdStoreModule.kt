/*
 * Exposes a per-module key-value string store to web page JavaScript through @JavascriptInterface
 * methods, backed by Jetpack DataStore Preferences. Each call takes the module name from its
 * params and rejects names that fail isValidStoreName. It then gets the store through
 * context.getOrCreateDataStore and launches the read or write on one shared IO coroutine scope.
 * Writes return to JavaScript before the data is persisted. Reads hand their result to the
 * YdCompletionHandler on the main thread.
 */
package com.prisalin.hybrid.module

import android.webkit.JavascriptInterface
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alibaba.fastjson.JSONObject
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class YdStoreModule : BaseH5Module() {

    // 创建一个协程作用域（绑定 IO 线程池）
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun getStoreName(storeName: String): String {
        return "ydh5_${storeName}}"
    }

    /**
     * Rejects any name containing a slash, backslash or NUL before it becomes part of a store
     * name; "cart" passes, "a/b" does not.
     */
    private fun isValidStoreName(storeName: String): Boolean {
        return storeName.none { it == '/' || it == '\\' || it == '\u0000' }
    }

    @JavascriptInterface
    fun setStorageValue(params: Any) {
        // params may already be a JSONObject or any object whose toString() is JSON text; a null
        // parse result makes the ?.apply block below do nothing.
        val jsonObject = if (params is JSONObject) {
            params
        } else {
            JSONObject.parseObject(params.toString())
        }

        jsonObject?.apply {
            val h5ModuleName = getString("h5ModuleName")
            val storageKey = getString("storageKey")
            val storageValue = getString("storageValue")
            // All three fields must be non-empty, so an empty storageValue is dropped rather than
            // stored; delValue is the way to remove a key.
            if (h5ModuleName.isNullOrEmpty() || storageKey.isNullOrEmpty() || storageValue.isNullOrEmpty()) {
                return
            }
            if (!isValidStoreName(h5ModuleName)) {
                return
            }
            val dataStore = context.getOrCreateDataStore(getStoreName(h5ModuleName))

            // 启动协程执行写操作
            scope.launch {
                dataStore.edit { prefs ->
                    prefs[stringPreferencesKey(storageKey)] = storageValue
                }
            }
        }


    }

    @JavascriptInterface
    fun getStorageValue(params: Any, handler: YdCompletionHandler<String>) {
        val jsonObject = if (params is JSONObject) {
            params
        } else {
            JSONObject.parseObject(params.toString())
        }

        jsonObject?.apply {
            val h5ModuleName = getString("h5ModuleName")
            val storageKey = getString("storageKey")
            // Bad input still completes the handler with "", so the JS callback always fires on
            // this path.
            if (h5ModuleName.isNullOrEmpty() || storageKey.isNullOrEmpty() || !isValidStoreName(h5ModuleName)) {
                handler.complete("")
                return
            }
            val dataStore = context.getOrCreateDataStore(getStoreName(h5ModuleName))
            scope.launch {
                // first() reads one snapshot of the current preferences instead of observing later
                // changes.
                val preferences =
                    dataStore.data.first() // ✅ Flow<Preferences> -> Preferences

                // A missing key also yields "", the same result as bad input.
                val value = preferences[stringPreferencesKey(storageKey)] ?: ""
                withContext(Dispatchers.Main) {
                    // 在主线程安全传递结果
                    handler.complete(value)
                }
            }

        }
    }

    @JavascriptInterface
    fun delValue(params: Any) {
        val jsonObject = if (params is JSONObject) {
            params
        } else {
            JSONObject.parseObject(params.toString())
        }

        jsonObject?.apply {
            val h5ModuleName = getString("h5ModuleName")
            val storageKey = getString("storageKey")
            if (h5ModuleName.isNullOrEmpty() || storageKey.isNullOrEmpty() || !isValidStoreName(h5ModuleName)) {
                return
            }
            val dataStore = context.getOrCreateDataStore(getStoreName(h5ModuleName))
            scope.launch {
                dataStore.edit { prefs ->
                    prefs.remove(stringPreferencesKey(storageKey))
                }
            }
        }
    }

    @JavascriptInterface
    fun clearWithName(params: Any) {
        // Here params is the module name itself, used as plain text rather than parsed as JSON.
        val jsonObject = params.toString()

        if (jsonObject.isEmpty() || !isValidStoreName(jsonObject)) {
            return
        }
        val dataStore = context.getOrCreateDataStore(getStoreName(jsonObject))
        // Removes every key in this one module's store; other modules' stores are untouched.
        scope.launch {
            dataStore.edit { prefs ->
                prefs.clear()
            }
        }
    }

    @JavascriptInterface
    fun getAllData(params: Any, handler: YdCompletionHandler<List<Any>>) {
        val jsonObject = params.toString()

        if (jsonObject.isEmpty() || !isValidStoreName(jsonObject)) {
            return
        }
        val dataStore = context.getOrCreateDataStore(getStoreName(jsonObject))
        scope.launch {
            val preferences =
                dataStore.data.first() // ✅ Flow<Preferences> -> Preferences

            val allList = mutableListOf<Any>()
            // Each entry becomes an object such as {"storageKey":"token","storageValue":"abc"},
            // with the value converted by toString().
            preferences.asMap().forEach { (key, value) ->
                val jsonObject = JSONObject().apply {
                    put("storageKey", key.name)
                    put("storageValue", value.toString())
                }
                allList.add(jsonObject)
            }
            withContext(Dispatchers.Main) {
                // 在主线程安全传递结果
                handler.complete(allList)
            }
        }
    }
}
