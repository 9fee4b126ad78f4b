// Plain stand-in for foundation's TextFieldPreparedSelection (l0.t_2), the cursor and selection moves a text field's
// keys make (app.animation2.DispatchingLambda kind 12) over its value: h = the value, g = its text, f = the selection
// (packed, start high), e = the remembered horizontal position (a), c and i = the layout for line and page moves.
// Words end at whitespace, paragraphs and lines at '\n'; left and right follow the cursor's paragraph direction (f).
package l0

class t_2(
    @JvmField val h: f2.d0_2,
    @JvmField val c: j0.d2_2.TextLayout?,
    @JvmField val i: j0.d2_2.TextLayout?,
    @JvmField val e: CachedX,
) {
    class CachedX {
        @JvmField
        var a: Float? = null
    }

    @JvmField
    val g: f2.d0_2.Text = h.a

    @JvmField
    var f: Long = h.b

    private val text: String get() = g.b

    private val cursor: Int get() = z1.z_2.c(f)

    /** isLtr: the cursor's paragraph runs left to right (java.text.Bidi; so does one with no strong character). */
    fun f(): Boolean = java.text.Bidi(text.substring(lineStart(cursor), lineEnd(cursor)),
        java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight()

    /** setSelection(start, end). */
    fun y(start: Int, end: Int) {
        f = z1.z_2.of(start, end)
    }

    private fun moveTo(offset: Int) {
        if (text.isNotEmpty()) y(offset, offset)
    }

    /** moveCursorLeft: one character back (on, in a right-to-left paragraph). */
    fun i() = moveTo(if (f()) maxOf(0, cursor - 1) else minOf(text.length, cursor + 1))

    /** moveCursorRight: one character on (back, in a right-to-left paragraph). */
    fun q() = moveTo(if (f()) minOf(text.length, cursor + 1) else maxOf(0, cursor - 1))

    /** moveCursorLeftByWord. */
    fun j() = moveTo(if (f()) previousWord(cursor) else nextWord(cursor))

    /** moveCursorRightByWord. */
    fun r() = moveTo(if (f()) nextWord(cursor) else previousWord(cursor))

    /** moveCursorNextByParagraph. */
    fun l() = moveTo(text.indexOf('\n', cursor + 1).let { if (it < 0) text.length else it })

    /** moveCursorPrevByParagraph. */
    fun o() = moveTo(lineStart(maxOf(0, cursor - 1)))

    /** moveCursorToLineStart. */
    fun w() = moveTo(lineStart(cursor))

    /** moveCursorToLineEnd. */
    fun t() = moveTo(lineEnd(cursor))

    /** moveCursorToLineLeftSide. */
    fun u() = if (f()) w() else t()

    /** moveCursorToLineRightSide. */
    fun v() = if (f()) t() else w()

    /** moveCursorToEnd. */
    fun s() = moveTo(text.length)

    /** The offset [lines] lines up or down from the cursor, at the same column, through [layout]. */
    fun g(layout: j0.d2_2.TextLayout, lines: Int): Int {
        val line = layout.g(cursor)
        val column = cursor - layout.k(line)
        val target = line + lines
        if (target < 0) return 0
        return try {
            minOf(layout.k(target) + column, layout.f(target, false))
        } catch (e: IndexOutOfBoundsException) {
            text.length
        }
    }

    /** The offset a page up or down: the layout stand-in has no viewport height, so a page is one line here. */
    fun h(layout: j0.d2_2.TextLayout, pages: Int): Int = g(layout, pages)

    /** selectMovement: the selection runs from the value's selection start to the cursor moved to. */
    fun x() {
        f = z1.z_2.of((h.b ushr 32).toInt(), cursor)
    }

    /** deleteIfSelectedOr: the selection goes when there is one, else the command [orElse] gives. */
    fun a(orElse: Function1<t_2, f2.EditCommand?>): List<f2.EditCommand>? {
        if (!z1.z_2.b(f)) return listOf(f2.DeleteRange(z1.z_2.e(f), z1.z_2.d(f)))
        return orElse.invoke(this)?.let { listOf(it) }
    }

    fun cursorOffset(): Int = cursor

    fun previousWord(from: Int): Int {
        var index = from
        while (index > 0 && text[index - 1].isWhitespace()) index--
        while (index > 0 && !text[index - 1].isWhitespace()) index--
        return index
    }

    fun nextWord(from: Int): Int {
        var index = from
        while (index < text.length && text[index].isWhitespace()) index++
        while (index < text.length && !text[index].isWhitespace()) index++
        return index
    }

    fun lineStart(from: Int): Int = text.lastIndexOf('\n', from - 1).let { if (it < 0) 0 else it + 1 }

    fun lineEnd(from: Int): Int = text.indexOf('\n', from).let { if (it < 0) text.length else it }
}
