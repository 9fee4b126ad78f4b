package com.app.tgtg.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText

/** A form field: one text input whose text the screen reads when the form is sent. */
class InputFieldView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val editText = TextInputEditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getText(): String = editText.text?.toString().orEmpty()

    fun clearError() {
        editText.error = null
    }
}
