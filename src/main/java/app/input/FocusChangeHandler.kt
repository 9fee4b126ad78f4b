package app.input

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Ref

/**
 * Keeps the keyboard in step with a text field in a popup: the field in [field] gets the keyboard
 * while it has focus (kind 2), and it is hidden again once the focus leaves.
 */
class FocusChangeHandler(
    private val activity: Activity,
    private val field: Ref.ObjectRef<View>,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val target = field.element ?: view
        if (hasFocus) {
            input.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.hideSoftInputFromWindow(target.windowToken, 0)
        }
    }
}
