package app.ui

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Runs [block] when the view it watches reaches a state. Kind 12 watches the app bar [view]:
 * the block runs once, the first time the bar is fully expanded (offset 0), and the listener
 * that reported it is then removed. Any other kind runs the block on every call.
 */
class ViewCallback(
    val block: () -> Unit,
    val kind: Int,
    val view: View,
) {
    private var done = false

    fun onOffsetChanged(listener: AppBarLayout.OnOffsetChangedListener, verticalOffset: Int) {
        if (kind != 12) {
            block()
            return
        }
        if (done || verticalOffset != 0) return
        done = true
        // Removed after the current dispatch, since the bar is still iterating its listeners.
        view.post { (view as AppBarLayout).removeOnOffsetChangedListener(listener) }
        block()
    }
}
