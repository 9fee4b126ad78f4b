// Plain stand-ins for minified androidx.compose.ui.text styles (package z1): v_2 = SpanStyle (a color, b font size,
// c weight, d style, e synthesis, f family), a0_2 = TextStyle (a = its span style, b = the base style and the text
// align); a0_2.b(style, color, fontSize, align, mask) = copy.
package z1

class v_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: e2.d0_2?,
    @JvmField val d: e2.z_2?,
    @JvmField val e: e2.a0_2?,
    @JvmField val f: e2.s_2?,
    g: String?, h: Long, i: Any?, j: Any?, k: Any?, l: Long, m: Any?, n: Any?, o: Any?, mask: Int
)

class a0_2(@JvmField val a: v_2, @JvmField val base: Any?, @JvmField val align: k2.l_2?) {
    companion object {
        /** TextStyle.copy(color, fontSize, textAlign): [style] is a real TextStyle or a stand-in. */
        @JvmStatic
        fun b(style: Any?, color: Long, fontSize: Any?, align: k2.l_2?, mask: Int): a0_2 {
            val old = style as? a0_2
            val span = v_2(color, old?.a?.b ?: 0L, old?.a?.c, old?.a?.d, old?.a?.e, old?.a?.f,
                null, 0L, null, null, null, 0L, null, null, null, 0)
            return a0_2(span, old?.base ?: style, align ?: old?.align)
        }
    }
}
