package app.ui.scroll

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import util.ViewUtils

/**
 * Shows [popupWindow] centred over [parent] once posted. The [kind] picks the placement;
 * kind 3 also dims what lies behind the popup.
 */
class PopupShowRunnable(
    private val popupWindow: PopupWindow,
    private val kind: Int,
    private val parent: View,
) : Runnable {

    override fun run() {
        if (parent.windowToken == null) {
            return
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)
        if (kind == 3) {
            ViewUtils.refreshPopup(popupWindow)
        }
    }
}
