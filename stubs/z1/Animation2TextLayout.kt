// Plain stand-ins for Compose text layout classes (package z1) that a text field's drawing in
// app.animation2.DispatchingLambda (kind 10) reads over Android's text layouts: l_2 = ParagraphInfo (a = the paragraph,
// b/c = its start and end in the whole text, f = its top; b(offset) = the offset local to it), i_2 = MultiParagraph's
// paint (a with a colour, b with a brush). The layout result, its input, span style and paragraphs, which the code
// reads without naming their types, keep the fields it reads.
package z1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** TextLayoutResult: a = its input, b = the paragraphs, c = the packed size; d() = the text overflows the size. */
class TextFieldLayout(
    @JvmField val a: TextFieldLayoutInput,
    @JvmField val b: TextFieldParagraphs,
    @JvmField val c: Long,
    private val overflows: Boolean,
) {
    fun d(): Boolean = overflows

    /** getCursorRect(offset): a zero-width rect at the offset's horizontal position, over its line, in the
     * paragraph that holds it (all zero when none does). */
    fun cursorRect(offset: Int): geometry.Rect {
        val paragraph = b.h.firstOrNull { offset in it.b..it.c } ?: return geometry.Rect(0f, 0f, 0f, 0f)
        val layout = paragraph.a.d.d
        val local = paragraph.b(offset)
        val line = layout.getLineForOffset(local)
        val x = layout.getPrimaryHorizontal(local)
        val top = paragraph.f + paragraph.a.d.f + layout.getLineTop(line)
        return geometry.Rect(x, top, x, paragraph.f + paragraph.a.d.f + layout.getLineBottom(line))
    }
}

/** TextLayoutInput: b = the style (its a = the span style), f = the overflow mode. */
class TextFieldLayoutInput(@JvmField val b: TextFieldStyle, @JvmField val f: Int)

class TextFieldStyle(@JvmField val a: TextFieldSpanStyle)

/** SpanStyle: a = the foreground, a() = its brush, m = decoration, n = shadow, p = draw style. */
class TextFieldSpanStyle(
    @JvmField val a: k2.o_2,
    private val brush: Any?,
    @JvmField val m: k2.m_2?,
    @JvmField val n: e1.m0_2?,
    @JvmField val p: g1.g_2?,
) {
    fun a(): Any? = brush
}

/** MultiParagraph: a = its intrinsics (a = the text), h = the paragraphs ([l_2]). */
class TextFieldParagraphs(@JvmField val a: TextFieldIntrinsics, @JvmField val h: List<l_2>)

class TextFieldIntrinsics(@JvmField val a: f2.d0_2.Text)

/** AndroidParagraph: d = its layout, e = its characters. */
class TextFieldParagraph(@JvmField val d: TextFieldParagraphLayout, @JvmField val e: CharSequence)

/** TextLayout: d = Android's layout, f = its top padding. */
class TextFieldParagraphLayout(@JvmField val d: android.text.Layout, @JvmField val f: Int)

class l_2(@JvmField val a: TextFieldParagraph, @JvmField val b: Int, @JvmField val c: Int, @JvmField val f: Float) {
    fun b(offset: Int): Int = offset.coerceIn(b, c) - b
}

object i_2 {
    /** paint(canvas, color, shadow, decoration, drawStyle): each paragraph's layout at its top, in [color] (a packed
     * Compose colour or a Color). */
    @JvmStatic
    fun a(paragraphs: TextFieldParagraphs, canvas: g1.TextCanvas, color: Any?, shadow: Any?, decoration: Any?, style: Any?) {
        val argb = when (color) {
            is Color -> color.toArgb()
            is Long -> Color(color.toULong()).toArgb()
            else -> null
        }
        draw(paragraphs, canvas, argb, 1f)
    }

    /** paint(canvas, brush, alpha, shadow, decoration, drawStyle): the layouts in their own paint at [alpha]. */
    @JvmStatic
    fun b(paragraphs: TextFieldParagraphs, canvas: g1.TextCanvas, brush: Any?, alpha: Float, shadow: Any?, decoration: Any?,
          style: Any?) {
        draw(paragraphs, canvas, null, alpha)
    }

    private fun draw(paragraphs: TextFieldParagraphs, canvas: g1.TextCanvas, argb: Int?, alpha: Float) {
        for (info in paragraphs.h) {
            val layout = info.a.d.d
            if (argb != null) layout.paint.color = argb
            if (!alpha.isNaN()) layout.paint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
            canvas.canvas.save()
            canvas.canvas.translate(0f, info.f)
            layout.draw(canvas.canvas)
            canvas.canvas.restore()
        }
    }
}
