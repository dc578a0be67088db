/*
 * Passes app initialization and SIP registration through to the Midevel SDK, using the application
 * context for init.
 */
package com.prisalin.chqapp

import android.content.Context
import midevel.sdk.Midevel

object CallPhoneManager {

    @JvmStatic
    fun init(context: Context){
        Midevel.initSdk(context.applicationContext)
    }

    @JvmStatic
    fun register(ip: String, userName: String, password: String) {
        Midevel.registerSip(ip, userName, password)
    }
}
