package com.app.tgtg.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.checkout.overview.LoadEmptyState
import com.google.android.material.textfield.TextInputEditText

/** A form field: one text input whose text the screen reads when the form is sent. */
class InputFieldView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val editText = TextInputEditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The layout's hint says what the field takes.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply { editText.hint = getText(0); recycle() }
    }

    fun getText(): String = editText.text?.toString().orEmpty()

    fun clearError() {
        editText.error = null
    }

    /** Fills the field; null empties it. */
    fun setText(text: String?) {
        editText.setText(text)
    }

    /** Sets the hint shown while the field is empty and the text kind, e.g. InputType.TYPE_TEXT_FLAG_CAP_WORDS. */
    fun setup(hintRes: Int, textFlags: Int) {
        editText.hint = context.getString(hintRes)
        editText.inputType = InputType.TYPE_CLASS_TEXT or textFlags
    }

    /** Shows [message] under the field until the text changes. */
    fun showError(message: String) {
        editText.error = message
    }

    /** Reports every change of the text to [listener]; an error shown on the field is cleared. */
    fun setTextChangeListener(listener: LoadEmptyState) {
        editText.doAfterTextChanged {
            clearError()
            listener.onTextChanged(it?.toString().orEmpty())
        }
    }

    // Shown in front of the text only once a country code is set (phone fields).
    private val countryCodeText = TextInputEditText(context).apply {
        inputType = InputType.TYPE_CLASS_PHONE
        visibility = GONE
    }

    /** The country code typed in front of a phone number, without its "+", e.g. "45"; empty when none is set. */
    val countryCode: String
        get() = countryCodeText.text?.toString().orEmpty().removePrefix("+")

    /** Turns the field into a phone field: the country code is shown, and editable, before the text. */
    fun setCountryCode(code: String?) {
        if (countryCodeText.parent == null) {
            orientation = HORIZONTAL
            addView(countryCodeText, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            editText.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        }
        countryCodeText.visibility = VISIBLE
        countryCodeText.setText(code)
    }

    /** Reports every change of the country code to [listener]. */
    fun setCountryCodeTextChangeListener(listener: LoadEmptyState) {
        countryCodeText.doAfterTextChanged {
            clearError()
            listener.onTextChanged(it?.toString().orEmpty())
        }
    }

    /** The text kind, e.g. InputType.TYPE_CLASS_PHONE. */
    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /** A disabled field shows its text as it is, but takes no focus, so it cannot be edited. */
    fun setInputFieldEnabled(enabled: Boolean) {
        editText.isFocusable = enabled
        editText.isFocusableInTouchMode = enabled
        editText.isCursorVisible = enabled
    }

    /** Shows [message] under the field until the text changes. */
    fun setError(message: String?) {
        editText.error = message
    }

    companion object {
        /** Removes the error shown under [view]. */
        @JvmStatic
        fun clearError(view: InputFieldView) = view.clearError()
    }
}
