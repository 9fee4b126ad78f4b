package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the spanned text in the bold face of the text's font, to highlight a number and its unit
 * inside a sentence. [defaults] is the compiled default-argument mask of the callers.
 */
class FontSpan(context: Context, defaults: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = embolden(paint)

    override fun updateMeasureState(paint: TextPaint) = embolden(paint)

    private fun embolden(paint: TextPaint) {
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
    }
}
