// Stand-in for FloatingX's touch callback (com.petterp.floatingx.listener.IFxTouchListener); returning true consumes the event before the window's own drag handling.
package com.petterp.floatingx.listener

import android.view.MotionEvent
import com.petterp.floatingx.view.IFxInternalHelper

interface IFxTouchListener {
    fun onTouch(event: MotionEvent, control: IFxInternalHelper?): Boolean = false
}
