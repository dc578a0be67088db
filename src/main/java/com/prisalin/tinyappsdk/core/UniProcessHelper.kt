/*
 * Sets up the separate UNI process in a fixed order: open the IPC connection, initialise the SDK's
 * per-process components, register the default common module, then attach a router handler for the
 * "uni-app" type. registerUniModule stays public so callers can add their own modules by name.
 */
package com.prisalin.tinyappsdk.core

import android.app.Application
import com.taobao.weex.common.WXModule
import com.prisalin.tinyappsdk.module.YdCommonModule
import com.prisalin.tinyappsdk.router.UniRouterHandler
import com.prisalin.uniapp.core.ModuleManager
import com.prisalin.uniapp.ipc.CommandDispatcher
import com.prisalin.ydrouter.YdRouterManager

/**
 * tinyapp在独立进程UNI初始化帮助类
 */
object UniProcessHelper {
    /**
     * 具体初始化工作
     */
    @JvmStatic
    fun initUniProcess(application: Application) {
        //初始化IPC
        CommandDispatcher.initIPCConnection(application)
        //初始化SDK在独立进程需要的东西
        AppComponentManager.initUniProcess(application)
        //注册一些默认的Module
        registerUniModule("YdCommonModule", YdCommonModule::class.java)
        //注册Uni页面可使用路由
        YdRouterManager.getInstance().registerTypeHandler("uni-app", UniRouterHandler())
    }

    /**
     * 注册Uni的Module 接口
     * @param moduleName Uni页面拿到的名称
     * @param moduleClass Module的class对象
     */
    @JvmStatic
    fun registerUniModule(moduleName: String, moduleClass: Class<out WXModule>) {
        // Delegates to ModuleManager; moduleName is the name a Uni page uses to reach the class.
        ModuleManager.registerUniModule(moduleName, moduleClass)
    }

}
