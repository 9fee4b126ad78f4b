package app.ui.phoneprompt

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.ui.binding.PhoneInputBindingBase

class PhonePromptEditorActionListener(
    val binding: PhoneInputBindingBase,
    val mode: Int,
): TextView.OnEditorActionListener {
    /**
     * This always returns true, so the editor action is consumed even when this code does nothing
     * with it.
     */
    override fun onEditorAction(textView: TextView?, id: Int, event: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                if ((event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) || id == EditorInfo.IME_ACTION_DONE) {
                    binding.positiveButton.performClick()
                }
                return true
            }
            else -> {
                // Any mode other than 0 moves focus to the number field on Enter or Next.
                if ((event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) || id == EditorInfo.IME_ACTION_NEXT) {
                    binding.phoneNumberEdit.requestFocus()
                }
                return true
            }
        }
    }
}
