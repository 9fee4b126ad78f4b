// Stand-in for a minified app lambda (activity, kind): a layout listener of a form screen.
package androidx.compose.ui.platform

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.app.tgtg.R

/**
 * Kind 1 (address form): while the keyboard covers more than a quarter of the screen, the delete
 * button and the spacer under the form are hidden, so the focused field stays in view.
 */
class m_2(private val activity: Activity, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind != 1) return
        val root = activity.window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val keyboardOpen = root.height - visible.bottom > root.height / 4
        val state = if (keyboardOpen) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.btnDeleteAddress)?.visibility = state
        activity.findViewById<View>(R.id.bottomFakeLayout)?.visibility = state
    }
}
