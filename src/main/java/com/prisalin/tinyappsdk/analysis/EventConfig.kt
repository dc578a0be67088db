package com.prisalin.tinyappsdk.analysis

//打开小程序
const val EVENT_OPEN_MNP = "open_mnp"

//小程序ID字段
const val KEY_MNP_ID = "mnp_id"
