package app.itemview

import android.view.View
import android.widget.PopupWindow

/**
 * actionId never changes the outcome: every value dismisses the popup.
 */
class DismissPopupClickListener(val popupWindow: PopupWindow, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(actionId) {
            0 -> popupWindow.dismiss()
            1 -> popupWindow.dismiss()
            2 -> popupWindow.dismiss()
            else -> popupWindow.dismiss()
        }
    }
}
