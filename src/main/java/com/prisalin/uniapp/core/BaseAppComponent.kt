/*
 * Splits startup by process: main-process creation calls the optional, empty-by-default command
 * registration, while the separate-process hook calls module registration that every subclass must
 * implement.
 */
package com.prisalin.uniapp.core

import android.app.Application

abstract class BaseAppComponent : IAppComponent {

    override fun onMainProcessCreate(application: Application) {
        registerMainProcessCmd(application)
    }

    override fun onUniProcessCreate(application: Application) {
        registerUniModules(application)
    }

    /**
     * 在独立进程注册模块
     */
    abstract fun registerUniModules(application: Application)

    /**
     * 在主进程注册jsCmd
     */
    open fun registerMainProcessCmd(application: Application) {}
}
