package com.app.tgtg.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.checkout.overview.DispatchingClickListener

/**
 * A text that shows its first [COLLAPSED_LINES] lines and unfolds to the whole text when tapped (a
 * second tap folds it); the expand callback runs each time it unfolds.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var expandActivatedCallback: (() -> Unit)? = null
    private var expanded = false

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener(DispatchingClickListener(0, this))
    }

    /** A tap unfolds the whole text (running the expand callback) or folds it back. */
    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        if (expanded) expandActivatedCallback?.invoke()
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
