/*
 * Routes editor actions from text fields to the screen that owns them, and mode picks which type
 * the untyped target is cast to. In modes 0 to 3, releasing Enter or the IME done action triggers
 * the submit control or submit method, and the event is reported as handled. Mode 4 passes the
 * action id to a static helper, and any other mode treats target as an address form. If mode and
 * target do not match, the first editor action throws a ClassCastException.
 */
package app.emailprompt.listeners

import address.AddressFormFragment
import android.view.KeyEvent
import android.widget.TextView
import app.ui.binding.FragmentEmailPromptBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.PopupBoxBinding
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.customview.SearchAndFilterView

/**
 * mode must match target's type: 0 is the email prompt binding, 1 the edit activity, 2 the popup
 * binding, 3 the multi layout binding, 4 the search view, and any other value the address form.
 */
class EditorActionHandler(val mode: Int, val target: Any) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
        // Enter key released (action 1, key code 66) or IME action 6 (done)
        when (mode) {
            0 -> {
                val binding = target as FragmentEmailPromptBinding
                if (event != null && (event.action == 1 && event.keyCode == 66) || id == 6) {
                    binding.submitButton.performClick()
                }
                // Returned even when no click fired, so modes 0 to 3 consume every editor action
                // from this field.
                return true
            }

            1 -> {
                val activity = target as EditDataActivity
                if (event != null && (event.action == 1 && event.keyCode == 66) || id == 6) {
                    activity.submitEdit()
                }
                return true
            }

            2 -> {
                val popBinding = target as PopupBoxBinding
                if (event != null && (event.action == 1 && event.keyCode == 66) || id == 6) {
                    popBinding.positiveButton.performClick()
                }
                return true
            }

            3 -> {
                val mbinding = target as MultiLayoutBinding
                if (event != null && (event.action == 1 && event.keyCode == 66) || id == 6) {
                    mbinding.firstView.performClick()
                }
                return true
            }

            4 -> {
                // The helper's result is not used, and this branch falls through to the false
                // return below.
                SearchAndFilterView.handleEditorAction(target as SearchAndFilterView, id)
            }

            else -> {
                val fragment = target as AddressFormFragment
                when (id) {
                    // IME action 5 (next) moves focus on and validates the form again, action 6
                    // (done) submits, and other ids do nothing.
                    5 -> {
                        fragment.focusNextField()
                        fragment.validateForm()
                    }

                    6 -> fragment.submitForm()
                }
            }
        }
        return false
    }
}
