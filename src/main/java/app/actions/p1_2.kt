package app.actions

import android.graphics.Paint
import l2.b_2

/**
 * Minimum size of a text field's default text: [a] is the sample text, a(...) measures it as an IntSize packed in a
 * Long (width high, height low).
 */
object p1_2 {
    @JvmField
    val a: String = "H".repeat(10)

    /** The size of [text] in [maxLines] lines at the default text size. */
    @JvmStatic
    fun a(style: z1.a0_2, density: b_2, fontFamilyResolver: e2.r_2, text: String, maxLines: Int): Long {
        val paint = Paint()
        paint.textSize = 16f * density.density * density.fontScale
        val width = Math.ceil(paint.measureText(text).toDouble()).toLong()
        val height = Math.ceil((paint.fontSpacing * maxLines).toDouble()).toLong()
        return (width shl 32) or (height and 0xFFFFFFFFL)
    }
}
