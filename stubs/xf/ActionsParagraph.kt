// Stand-in for Compose text's Paragraph as app/actions' text measure reads it (made by xf.a_2.h): a = its intrinsics
// (a() = the min intrinsic width, the widest word), b() = its height; the text is laid out by Android's StaticLayout
// at the style's font size (14sp when unset), within the max width of the packed constraints.
package xf

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.ui.unit.Density

class ActionsParagraph(text: String, style: z1.a0_2, constraints: Long, density: Density, maxLines: Int) {
    @JvmField
    val a: Intrinsics

    private val height: Float

    init {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        val fontSize = style.a.b
        // A TextUnit packs its value as float bits in the low 32 bits; 0 is Unspecified.
        val sp = if (fontSize == 0L) 14f else java.lang.Float.intBitsToFloat(fontSize.toInt())
        paint.textSize = sp * density.fontScale * density.density
        val minWidth = text.split(Regex("\\s+")).maxOfOrNull { paint.measureText(it) } ?: 0f
        a = Intrinsics(minWidth)
        val maxWidth = l2.a_2.i(constraints)
        val width = minOf(maxWidth, kotlin.math.ceil(paint.measureText(text)).toInt().coerceAtLeast(1))
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(maxLines)
            .build()
        height = layout.height.toFloat()
    }

    fun b(): Float = height

    class Intrinsics(private val minIntrinsicWidth: Float) {
        fun a(): Float = minIntrinsicWidth
    }
}
