/*
 * Business envelope whose data field carries the typed payload.
 */
package com.prisalin.tinyappsdk.remote.response

/**
 * 业务层：{"success":true,"code":0,"msg":"..","data":{...}}
 */
open class WtResponse<T> {
    var success: Boolean = false
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
