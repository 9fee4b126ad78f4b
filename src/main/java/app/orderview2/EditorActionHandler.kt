package app.orderview2

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Done on the keyboard of the collector name field (kind 0): the shown error in [error] is
 * cleared, the keyboard closes and the field gives up its focus. Other actions are left to the
 * system.
 */
class EditorActionHandler(
    private val kind: Int,
    private val error: Ref.ObjectRef<View>,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val enterReleased = event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER
        if (actionId != EditorInfo.IME_ACTION_DONE && !enterReleased) {
            return false
        }
        error.element?.visibility = View.GONE
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
        return true
    }
}
