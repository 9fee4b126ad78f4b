package dialogs

import android.app.Activity
import androidx.annotation.StringRes
import app.checkout.overview.ConfirmPopup

/**
 * An alert built from string ids: a title, a message and up to two buttons, the positive one running
 * [positiveBtnAction]; shown as the app's ConfirmPopup. A dialog that is not [cancelable] closes
 * only through its buttons.
 */
class AlertDialogBuilder(activity: Activity) {
    private val popup = ConfirmPopup(activity)

    var positiveBtnAction: ((Any?) -> Any?)? = null

    var cancelable = true

    fun setTitle(@StringRes titleResId: Int) = popup.setTitle(titleResId)

    fun setMessage(@StringRes messageResId: Int) = popup.setMessage(messageResId)

    fun setPositiveButton(@StringRes textResId: Int) = popup.setPositiveButton(textResId)

    fun setNegativeButton(@StringRes textResId: Int) = popup.setNegativeTextRes(textResId)

    fun show() {
        popup.dismissable = cancelable
        val action = positiveBtnAction
        if (action != null) popup.setPositiveAction { action.invoke(null) }
        popup.show()
    }
}
