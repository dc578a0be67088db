/*
 * Outer gateway envelope; the annotation makes fastjson read the body field through
 * ResponseBean.BodyDeserializer rather than default binding.
 */
package com.prisalin.tinyappsdk.remote.response

import com.alibaba.fastjson.annotation.JSONField
import com.prisalin.ydsimplehttp.bean.ResponseBean

/**
 * 网关外层：{"success":true,"code":200,"msg":"..","body":"{...}"}，body 为 json 字符串或对象
 */
open class GatewayResponse<T> {
    var success: Boolean = false
    var code: Int = 0
    var msg: String? = null
    @field:JSONField(deserializeUsing = ResponseBean.BodyDeserializer::class)
    var body: T? = null
}
