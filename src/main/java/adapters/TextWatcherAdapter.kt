package adapters

import android.text.Editable
import android.text.TextWatcher
import callback.AnimationCallback

/** Hands the text to [callback] after each change; the other two callbacks do nothing. */
class TextWatcherAdapter(private val callback: AnimationCallback<in Editable>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        callback.accept(s)
    }
}
