// Plain stand-ins for minified androidx.compose.foundation.layout classes (package b0): h_2 = Arrangement
// (a = Start, c = Top), h1_2/o_2/t_2 = the Row/Box/Column measure-policy factories, a1_2 = WindowInsets,
// t0_2 = the intrinsic-height modifier holder. A policy only keeps what it is built from.
package b0

object h_2 {
    @JvmField
    val a: Any = androidx.compose.foundation.layout.Arrangement.Start

    @JvmField
    val c: Any = androidx.compose.foundation.layout.Arrangement.Top

    /** Arrangement.Top as the server selector's column (app.ui.screens.ScreenContent) reads it. */
    @JvmField
    val g: Any = androidx.compose.foundation.layout.Arrangement.Top
}

/** A measure policy: the layout kind and its arrangement/alignment. */
class LayoutPolicy(@JvmField val kind: String, @JvmField val arrangement: Any?, @JvmField val alignment: Any?)

object h1_2 {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: o0.i_2): Any = LayoutPolicy("row", arrangement, alignment)
}

object o_2 {
    /** rememberBoxMeasurePolicy. */
    @JvmStatic
    fun c(alignment: Any?, propagateMinConstraints: Boolean, composer: o0.i_2): Any = LayoutPolicy("box", null, alignment)
}

object t_2 {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: o0.i_2): Any = LayoutPolicy("column", arrangement, alignment)
}

/** WindowInsets. */
interface a1_2

/** height(IntrinsicSize.Min). */
object t0_2 {
    @JvmField
    val c: z0.m_2 = object : z0.k_2 {}
}
