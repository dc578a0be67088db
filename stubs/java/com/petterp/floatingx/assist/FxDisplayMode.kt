// Stand-in for FloatingX's display modes (com.petterp.floatingx.assist.FxDisplayMode): Normal = tap and drag, ClickOnly = tap only, DisplayOnly = neither.
package com.petterp.floatingx.assist

enum class FxDisplayMode {
    Normal, ClickOnly, DisplayOnly;

    val canMove: Boolean get() = this == Normal
    val canClick: Boolean get() = this != DisplayOnly
}
