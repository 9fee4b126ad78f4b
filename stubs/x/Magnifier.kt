// Plain stand-ins for minified pieces of package x: u0_2 = an R8-merged lambda over two captured values (kind 7 =
// the magnifier center of a selection; other kinds pass [c] to the Function1 in [a]), l1_2 = the magnifier modifier
// element over a center and a platform magnifier.
package x

class u0_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (b) {
        // The selection's magnifier center: not tracked here, so unspecified.
        7 -> androidx.compose.ui.geometry.Offset.Unspecified
        else -> (a as? Function1<Any?, Any?>)?.invoke(c)
    }
}

class l1_2(@JvmField val a: u0_2, @JvmField val b: Int, @JvmField val c: Function1<*, *>) : z0.k_2
