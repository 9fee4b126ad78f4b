/*
 * Popup dismiss listener, where mode chooses the action. Mode 0 hides the privacy action
 * activity's keyboard, and any other mode runs one of a confirm popup's callbacks.
 */
package app.privacy.listeners

import android.widget.PopupWindow
import app.checkout.overview.ConfirmPopup
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import util.ViewUtils

class PopupDismissHandler(val mode: Int, val obj: Any) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (mode) {
            0 -> {
                val popUpActivity = obj as PrivacyActionActivity
                ViewUtils.hideKeyboard(popUpActivity)
            }

            else -> {
                val popup = obj as ConfirmPopup
                // A dismissable popup runs its middle action, otherwise its dismiss action runs. A
                // null action is skipped.
                if (popup.dismissable) {
                    popup.middleAction?.invoke()
                } else {
                    popup.dismissAction?.invoke()
                }
            }
        }
    }
}
