/*
 * Maps an applet's stored integer status to this enum, and any unknown integer falls back to NONE.
 */
package com.prisalin.tinyappsdk.manager.bean

enum class AppStatus(val value: Int) {
    NONE(0),
    DOWNLOADED(1),
    INSTALLED(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = when (value) {
            0 -> NONE
            1 -> DOWNLOADED
            2 -> INSTALLED
            else -> NONE
        }
    }
}
