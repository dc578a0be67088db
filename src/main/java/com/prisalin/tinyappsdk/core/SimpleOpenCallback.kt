/*
 * Open-result callback with an empty onGetAppletInfo, so subclasses need only override
 * onOpenSuccess and onOpenFailed.
 */
package com.prisalin.tinyappsdk.core

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import java.io.Serializable

/**
 * 小程序打开结果回调, 获取小程序信息的方法给默认实现了空体.
 * 线上项目获取当前打开的小程序对象时,请使用该类
 */
abstract class SimpleOpenCallback : IOpenCallback, Serializable {
    override fun onGetAppletInfo(appletInfo: AppletInfo) {}
}
