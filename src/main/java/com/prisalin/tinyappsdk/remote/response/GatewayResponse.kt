package com.prisalin.tinyappsdk.remote.response

/**
 * 网关外层：{"success":true,"code":200,"msg":"..","body":{...}}
 */
open class GatewayResponse<T> {
    var success: Boolean = false
    var code: Int = 0
    var msg: String? = null
    var body: T? = null
}
