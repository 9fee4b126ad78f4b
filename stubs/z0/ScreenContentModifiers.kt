// Stand-ins for minified androidx.compose.ui classes (package z0) that app.ui.screens.ScreenContent casts to:
// e_2 = Alignment.Vertical, d_2 = Alignment.Horizontal, h_2 = ComposedModifier (c = inspector info, d = the factory
// (modifier, composer, changed) that ak.b_2.W runs when the chain is materialized).
package z0

/** Alignment.Vertical: a(size, space) = the top offset of [size] in [space]. */
fun interface e_2 {
    fun a(size: Int, space: Int): Int
}

/** Alignment.Horizontal: a(size, space, direction) = the start offset of [size] in [space]. */
fun interface d_2 {
    fun a(size: Int, space: Int, layoutDirection: l2.k_2): Int
}

/** ComposedModifier. */
open class h_2(@JvmField val c: Any?, @JvmField val d: Any?) : k_2
