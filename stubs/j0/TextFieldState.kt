// Plain stand-ins for minified foundation text pieces (package j0): d2_2 = the text field state (s = the IME action
// callback, a = its text delegate, c() = the latest layout, g = the inner text field's coordinates), o0_2 = Handle.
package j0

class d2_2(@JvmField val s: Function1<Any?, Any?>) {
    /** The text delegate: a = the text shown. */
    class TextDelegate(@JvmField val a: CharSequence)

    /** The layout of the text: a = the layout result, b = the decoration box's coordinates. */
    class LayoutProxy(@JvmField val a: TextLayout, @JvmField val b: r1.t_2?)

    /** TextLayoutResult: b = cursor rect, g = line of an offset, k = line start, f = line end. */
    interface TextLayout {
        fun b(offset: Int): d1.d_2

        fun g(offset: Int): Int

        fun k(line: Int): Int

        fun f(line: Int, visibleEnd: Boolean): Int

        fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float
    }

    @JvmField
    var a: TextDelegate? = null

    @JvmField
    var layout: LayoutProxy? = null

    @JvmField
    var g: r1.t_2? = null

    fun c(): LayoutProxy? = layout
}

enum class o0_2 { Cursor, SelectionStart, SelectionEnd }
