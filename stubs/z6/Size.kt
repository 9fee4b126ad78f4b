// Plain stand-ins for minified coil size classes (package z6): f_2 = ViewSizeResolver (c = view, d = subtract
// padding), a_2 = Dimension.Pixels, b_2 = Dimension.Undefined holder (m), h_2 = Size(width, height).
package z6

import android.view.View

class f_2(@JvmField val c: View, @JvmField val d: Boolean)

/** Dimension.Pixels: a size in pixels. */
class a_2(@JvmField val a: Int) : nk.d1_2()

/** Dimension.Undefined. */
object b_2 {
    @JvmField
    val m: nk.d1_2 = object : nk.d1_2() {}
}

/** Size: width and height dimensions. */
class h_2(@JvmField val a: nk.d1_2, @JvmField val b: nk.d1_2)
