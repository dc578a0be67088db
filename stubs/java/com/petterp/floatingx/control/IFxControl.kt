// Stand-in for FloatingX's window control (com.petterp.floatingx.control.IFxControl): show, hide, move and cancel one installed window.
package com.petterp.floatingx.control

import android.view.View

interface IFxControl {
    val configControl: IFxConfigControl
    fun show()
    fun hide()
    fun isShow(): Boolean
    fun move(x: Int, y: Int)
    fun getView(): View?
    fun cancel()
}
