package com.prisalin.tinyappsdk.remote.response

/**
 * @自定义响应数据
 */
class AppletResponse : GatewayResponse<WtResponse<AppletListData>>()
