// Minified names in package l0: j_2 = Alignment.Companion (the real alignments), x_2 = a selection manager handle,
// b0_2 = the platform magnifier lambda over a size state.
package l0

import androidx.compose.ui.Alignment

object j_2 {
    /** The store description's init makes one; it holds nothing of its own. */
    operator fun invoke(): j_2 = this

    @JvmField val s: Any = Alignment.TopStart
    @JvmField val A: Any = Alignment.TopEnd
    @JvmField val w: Any = Alignment.Center
    @JvmField val y: Any = Alignment.CenterHorizontally
    @JvmField val E: Any = Alignment.Start
    @JvmField val F: Any = Alignment.End
    @JvmField val B: Any = Alignment.Top
    @JvmField val C: Any = Alignment.CenterVertically
}

/** The selection manager the magnifier follows: j() = the text field value, n = the handle dragged, o = the drag
 * position, b = the offset mapping (h = original to transformed), d = the text field state. */
open class x_2 {
    @JvmField
    var value: f2.d0_2 = f2.d0_2(f2.d0_2.Text(""), 0L, null)

    fun j(): f2.d0_2 = value

    @JvmField
    val n: o0.i1_2<Any?> = o0.o1_2(null)

    @JvmField
    val o: o0.i1_2<Any?> = o0.o1_2(null)

    @JvmField
    var b: OffsetMapping = OffsetMapping { it }

    @JvmField
    var d: j0.d2_2? = null

    fun interface OffsetMapping {
        fun h(offset: Int): Int
    }
}

/** The magnifier lambda: stores the measured magnifier size into [a]. */
class b0_2(@JvmField val density: Any?, @JvmField val a: o0.i1_2<*>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: Any?): Any? {
        if (size is l2.j_2) (a as o0.i1_2<Any?>).value = size
        return Unit
    }
}
