/*
 * Click callback that closes the given popup. Both modes do the same thing: the privacy screen
 * uses mode 0 for the outside area and mode 1 for the cancel button.
 */
package app.privacy.listeners

import android.view.View
import android.widget.PopupWindow
import callback.AnimationCallback

class PopupDismissCallback(val popupWindow: PopupWindow, val mode: Int) :
    AnimationCallback<Any> {
    override fun accept(obj: Any) {
        when (mode) {
            0 -> {
                val view = obj as View
                popupWindow.dismiss()
            }

            else -> {
                val view = obj as View
                popupWindow.dismiss()
            }
        }
    }
}
