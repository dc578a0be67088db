// Stand-in for FloatingX's internal view helper type (com.petterp.floatingx.view.IFxInternalHelper), handed to touch listeners.
package com.petterp.floatingx.view

interface IFxInternalHelper {
    fun moveLocation(x: Float, y: Float)
}
