/*
 * Gateway response type whose wrapped body carries a single AppletDTO.
 */
package com.prisalin.tinyappsdk.remote.response

class SingleAppResponse : GatewayResponse<WtResponse<AppletDTO>>()
