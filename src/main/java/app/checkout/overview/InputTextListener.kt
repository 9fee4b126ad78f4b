/*
 * Text-change callback for an InputFieldView: on every edit it clears the field's error and passes
 * the trimmed text to callback.onTextChanged. Both type branches do the same, so type does not
 * change the result.
 */
package app.checkout.overview

import com.app.tgtg.customview.InputFieldView

class InputTextListener(
    private val view: InputFieldView,
    private val callback: LoadEmptyState,
    private val type: Int
) : Function1<android.text.Editable, Unit> {

    override fun invoke(s: android.text.Editable) {
        dispatchTextChanged(s)
    }

    fun dispatchTextChanged(s: android.text.Editable) {
        when (type) {
            0 -> {
                InputFieldView.clearError(view)
                callback.onTextChanged(s.toString().trim())
            }
            else -> {
                InputFieldView.clearError(view)
                callback.onTextChanged(s.toString().trim())
            }
        }
    }
}
