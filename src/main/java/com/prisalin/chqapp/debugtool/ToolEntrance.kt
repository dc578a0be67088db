/*
 * Debug tool tile data: icon, label, fragment class or click callback.
 */
package com.prisalin.chqapp.debugtool

import android.view.View

class ToolEntrance (val icon: Int, val name:String, val fragmentClz: Class<*>?) {

    var clickCallback: View.OnClickListener? = null
}
