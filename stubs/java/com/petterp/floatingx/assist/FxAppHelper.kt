// Stand-in for FloatingX's install settings (com.petterp.floatingx.assist.helper.AppHelper builder): the settings the app passes to FloatingX.install.
package com.petterp.floatingx.assist

import android.content.Context
import android.view.View
import com.petterp.floatingx.listener.IFxTouchListener

class FxAppHelper {
    var context: Context? = null
    var scopeType: FxScopeType = FxScopeType.APP
    var x: Int = 0
    var y: Int = 0
    var layoutView: View? = null
    var touchListener: IFxTouchListener? = null
    var tag: String = "FX_DEFAULT_TAG"
    var enableLog: Boolean = false
    /**
     * Stored only: no code in this stub reads it.
     */
    var enableEdgeAdsorption: Boolean = true
    var displayMode: FxDisplayMode = FxDisplayMode.Normal

    class Builder {
        internal val helper = FxAppHelper()
        fun setContext(context: Context) = apply { helper.context = context }
        fun setScopeType(type: FxScopeType) = apply { helper.scopeType = type }
        fun setXY(x: Int, y: Int) = apply { helper.x = x; helper.y = y }
        fun setLayoutView(view: View) = apply { helper.layoutView = view }
        fun setTouchListener(listener: IFxTouchListener) = apply { helper.touchListener = listener }
        fun setTag(tag: String) = apply { helper.tag = tag }
        fun setEnableLog(enable: Boolean) = apply { helper.enableLog = enable }
        fun setEnableEdgeAdsorption(enable: Boolean) = apply { helper.enableEdgeAdsorption = enable }
        fun setDisplayMode(mode: FxDisplayMode) = apply { helper.displayMode = mode }
        fun build(): FxAppHelper = helper
    }
}
