/*
 * Holds the platform dimension name used to look up the status bar height.
 */
package com.sw.basiclib.utils.statusbar

object StatusBarConst {
    val STATUS_BAR_HEIGHT: String
        get() = "status_bar_height"
}
