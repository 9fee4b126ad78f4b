package ui

import android.text.Editable
import android.text.TextWatcher
import callback.AnimationCallback

/** Hands the text to [callback] as it changes; the other two callbacks do nothing. */
class TextChangeWatcher(private val callback: AnimationCallback<in CharSequence>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback.accept(s)
    }

    override fun afterTextChanged(s: Editable?) {}
}
