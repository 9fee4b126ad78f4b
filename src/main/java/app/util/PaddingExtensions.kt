package app.util

import android.view.View

/**
 * Sets the bottom padding to [bottom]. Bits 1, 2 and 4 of [keepMask] keep the left, top and right
 * padding as they are; a side whose bit is clear is set to [side].
 */
fun View.applyPadding(side: Int, bottom: Int, keepMask: Int) {
    setPadding(
        if (keepMask and 1 != 0) paddingLeft else side,
        if (keepMask and 2 != 0) paddingTop else side,
        if (keepMask and 4 != 0) paddingRight else side,
        bottom,
    )
}
