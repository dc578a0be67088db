package com.prisalin.tinyappsdk.core

/**
 * 默认 TAG
 */
const val DEFAULT_TAG = "TinyAppSdk"

/**
 * 预览小程序 type 定义
 */
const val WT_PRE_VIEW_TYPE = "preview"
/**
 * A second preview type string, distinct from WT_PRE_VIEW_TYPE above.
 */
const val HB_PRE_VIEW_TYPE = "hb_preview"

/**
 * 海宝预览小程序要打开的页面对应子包
 */
const val HB_PRE_VIEW_LINE_TYPE = "hb_preview_line"

/**
 * 来自 Push 的 type 定义
 */
const val PUSH_EVENT = "onPushMessage"
