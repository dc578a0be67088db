/*
 * Routes H5-type jumps. Outside the uni-app process, params that parse as a JSON object with a
 * "from" key start a uni mini-program task under that appId with the given intent. Every other
 * case falls back to the parent H5TypeHandler jump.
 */
package com.prisalin.tinyappsdk.router

import android.content.Context
import android.content.Intent
import android.util.Log

import com.alibaba.fastjson.JSON
import com.prisalin.tinyappsdk.util.UniProcessUtil
import com.prisalin.ydrouter.H5TypeHandler

import io.dcloud.feature.sdk.DCUniMPSDK

class HookH5RouterHandler : H5TypeHandler() {

    override fun execJump(
        intent: Intent?,
        context: Context,
        params: String?,
        requestCode: Int,
    ) {
        // When there are no params, or the call runs inside the uni-app process, nothing is parsed
        // and the parent jump runs.
        if (params.isNullOrEmpty() || UniProcessUtil.isUniAppProcess(context.applicationContext)) {
            super.execJump(intent, context, params, requestCode)
            return
        }
        try {
            val json = JSON.parseObject(params)
            if (json.containsKey("from")) {
                val from = json.getString("from")
                Log.d("TinyAppSdk", "HookH5RouterHandler execJump appId: $from")
                DCUniMPSDK.getInstance().startActivityForUniMPTask(from, intent)
            } else {
                super.execJump(intent, context, params, requestCode)
            }
        } catch (e: Exception) {
            // Any exception, whether from parsing or from starting the task, also falls back to
            // the parent jump.
            super.execJump(intent, context, params, requestCode)
        }
    }
}
