/*
 * Paints a run of text over a rounded rectangle, as a badge. getSize reports only the measured
 * text width, so the layout reserves no extra room for the badge. draw fills the rectangle from
 * the line's top to its bottom, shifted down by verticalOffset, and then draws the text at the
 * baseline. It changes the shared paint's color for each step and leaves it set to textColor.
 */
package app.ui2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.app.tgtg.R

import e3.o_2

import kotlin.math.roundToInt

class RoundedBadgeSpan(context: Context, private val verticalOffset: Int) : ReplacementSpan() {
    private val cornerRadius: Float = 16f
    /**
     * Added to both the left and right edges, so it moves the rectangle rather than widening it;
     * at 0 it has no effect.
     */
    private val horizontalPadding: Int = 0
    private val backgroundColor: Int =
        o_2.b(context.resources, R.color.neutral_10)
    private val textColor: Int = o_2.b(context.resources, R.color.primary_30)

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rect = RectF(
            x + horizontalPadding,
            top.toFloat() + verticalOffset,
            x + paint.measureText(text, start, end) + horizontalPadding,
            bottom.toFloat() + verticalOffset
        )
        paint.color = backgroundColor

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
