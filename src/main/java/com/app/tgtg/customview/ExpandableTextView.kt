package com.app.tgtg.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first [COLLAPSED_LINES] lines and unfolds to the whole text when tapped; the
 * expand callback runs once, when it unfolds.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var expandActivatedCallback: (() -> Unit)? = null
    private var expanded = false

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            if (!expanded) {
                expanded = true
                maxLines = Int.MAX_VALUE
                ellipsize = null
                expandActivatedCallback?.invoke()
            }
        }
    }

    /** The whole text; it shows folded until tapped. */
    fun setOriginalText(text: CharSequence) {
        setText(text)
    }

    fun setExpandActivatedCallback(callback: () -> Unit) {
        expandActivatedCallback = callback
    }

    companion object {
        const val COLLAPSED_LINES = 4
    }
}
