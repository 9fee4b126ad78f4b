package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * A TextInputLayout that keeps its edit text's own background when an error is shown or cleared,
 * where the stock layout tints it.
 */
class NoChangingBackgroundTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    override fun setError(errorText: CharSequence?) {
        val background = editText?.background
        super.setError(errorText)
        background?.clearColorFilter()
        if (background != null) editText?.background = background
    }
}
