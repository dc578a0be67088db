// Stand-in for FloatingX's window scopes (com.petterp.floatingx.assist.FxScopeType); this stand-in only implements APP (in-app window following the foreground activity).
package com.petterp.floatingx.assist

enum class FxScopeType {
    APP
}
