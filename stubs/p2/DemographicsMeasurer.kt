// Stand-ins for minified androidx.constraintlayout.compose pieces (package p2) that the demographics pager's semantics
// block uses: v_2 = the constraint layout's Measurer (created without arguments, as the minified one is; the served
// Measurer does the work), x_2.a = the designInfoProvider semantics setter, handing on to the served one. The served
// library keeps both internal, so they are reached as the runtime's ComposerImpl stand-in reaches InternalComposer.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package p2

import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import x1.t_2

/** Measurer of a constraint layout; the density is the served Measurer's default scale of 1. */
open class v_2 : Measurer(Density(1f))

object x_2 {
    /** Sets the layout's measurer as the semantics' design-info provider. */
    @JvmStatic
    fun a(receiver: t_2, measurer: v_2) {
        receiver.designInfoProvider = measurer
    }
}
