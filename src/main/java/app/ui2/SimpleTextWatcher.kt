/*
 * Text watcher that ignores the before and during callbacks and passes the edited Editable to
 * onTextChangedBehavior.a after each change.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher

import n3.a_2

class SimpleTextWatcher(
    private val onTextChangedBehavior: a_2<Editable>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        onTextChangedBehavior.a(s)
    }
}
