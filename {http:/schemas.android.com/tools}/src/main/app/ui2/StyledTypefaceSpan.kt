package app.ui2

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }
    
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        fun applyTypeface(paint: Paint, typeface: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            val newStyle = typeface.style
            // Style bits the current paint typeface has but the new one lacks are faked, e.g. old
            // BOLD_ITALIC (3) and new NORMAL (0) gives 3, so both get faked.
            val fake = oldStyle and newStyle.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
