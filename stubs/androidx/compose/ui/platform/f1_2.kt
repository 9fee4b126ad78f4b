// Plain stand-in for the minified androidx.compose.ui.platform.CompositionLocalsKt: e = LocalDensity, whose value here is
// the system display density.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.ui.unit.Density

object f1_2 {
    @JvmField
    val e = o0.StaticLocal<l2.b_2> { Density(Resources.getSystem().displayMetrics.density) }

    /** LocalSoftwareKeyboardController: the stand-in composer has no window, so there is no keyboard to show or hide. */
    @JvmField
    val f = o0.StaticLocal<c1.e_2> {
        object : c1.e_2 {
            override fun show() {}

            override fun hide() {}
        }
    }

    /** LocalFontFamilyResolver. */
    @JvmField
    val h = o0.StaticLocal<e2.r_2> { e2.t_2() }

    /** LocalLayoutDirection. */
    @JvmField
    val k = o0.StaticLocal<l2.k_2> { l2.k_2.Ltr }
}
