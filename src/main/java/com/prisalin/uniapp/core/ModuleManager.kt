/*
 * Keeps a name-to-class table of Weex modules and registers each one with WXSDKEngine, so pages
 * can call the module by name.
 */
package com.prisalin.uniapp.core

import android.util.Log
import com.taobao.weex.WXSDKEngine
import com.taobao.weex.common.WXModule

/**
 * 小程序进程的 Module 注册：Uni 页面以 moduleName 调用
 */
object ModuleManager {
    private val modules = LinkedHashMap<String, Class<out WXModule>>()

    @JvmStatic
    fun registerUniModule(moduleName: String, moduleClass: Class<out WXModule>) {
        // The name is recorded before registering, so it stays listed even when WXSDKEngine
        // throws; a repeated name replaces the class.
        modules[moduleName] = moduleClass
        try {
            WXSDKEngine.registerModule(moduleName, moduleClass)
        } catch (e: Exception) {
            Log.e("ModuleManager", "register uni module $moduleName failed: $e")
        }
    }

    @JvmStatic
    fun getRegisteredModules(): Map<String, Class<out WXModule>> = modules
}
