/*
 * Runs the confirm popup's primary or secondary callback once a popup animation ends, then closes
 * the popup window.
 */
package app.checkout.overview

import android.view.View
import android.widget.PopupWindow
import app.animation.AnimationCallback

class PopupActionListener(private val onPfEvent: ConfirmPopup, private val popupWindow: PopupWindow, private val kind: Int) : AnimationCallback {

    override fun onAnimationEnd(popupView: Any?) {
        // Kind 0 picks the primary callback and any other value picks the secondary. The callback
        // runs before the dismiss, and a missing callback still dismisses the window.
        when (this.kind) {
            0 -> {
                (popupView as View).apply {
                    onPfEvent.onPrimaryClick?.invoke()
                    popupWindow.dismiss()
                }
            }
            else -> {
                (popupView as View).apply {
                    onPfEvent.onSecondaryClick?.invoke()
                    popupWindow.dismiss()
                }
            }
        }
    }
}
