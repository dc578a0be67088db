package com.prisalin.tinyappsdk.remote.request

/**
 * 查询所有小程序列表
 */
internal const val ACTION_GET_APP_LIST = "uniAppConfig.appConfig.configlist.gwList"

/**
 * 查询一个小程序详细信息
 */
internal const val ACTION_GET_APP_INFO_BY_APPID = "uniAppConfig.appConfig.configlist.oneUniappInfo"

/**
 * 查询一个小程序详细信息
 */
internal const val ACTION_GET_APP_INFO_BY_PID = "appstore.appstore.h5.pub.getUniappInfo"
