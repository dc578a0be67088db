// Stand-in for FloatingX's runtime config control (com.petterp.floatingx.control.IFxConfigControl); only the display mode is changeable.
package com.petterp.floatingx.control

import com.petterp.floatingx.assist.FxDisplayMode

interface IFxConfigControl {
    fun setDisplayMode(mode: FxDisplayMode)
}
