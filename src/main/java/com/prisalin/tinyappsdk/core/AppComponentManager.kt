package com.prisalin.tinyappsdk.core

import android.app.Application

import com.prisalin.uniapp.core.IAppComponent

object AppComponentManager {
    private val appComponents = mutableListOf<IAppComponent>()

    /**
     * Runs on first access to this object, so built-in components come before any that callers
     * register.
     */
    init {
        injectAppProxies()
    }

    /**
     * 注册 AppProxy, 便于多模块生命周期统一管理
     *
     * @param appProxy AppProxy
     */
    fun registerAppComponent(appProxy: IAppComponent) {
        // There is no duplicate check, so registering a component twice runs its callbacks twice.
        appComponents.add(appProxy)
    }

    /**
     * 初始化主进程
     *
     * @param application Application
     */
    fun initMainProcess(application: Application) {
        // 初始化主进程模块
        for (appProxy in appComponents) {
            appProxy.onMainProcessCreate(application)
        }
    }

    /**
     * 初始化 uni 进程
     *
     * @param application Application
     */
    fun initUniProcess(application: Application) {
        // 初始化 uni 进程模块
        for (appProxy in appComponents) {
            appProxy.onUniProcessCreate(application)
        }
    }

    // 内置组件注入入口, 当前没有内置组件
    private fun injectAppProxies() {
    }

}
