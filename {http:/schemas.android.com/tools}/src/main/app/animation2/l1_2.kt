package app.animation2

import android.view.ViewConfiguration

object l1_2 {
    /**
     * Read once, when the object is first used.
     */
    @JvmField
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()

    @JvmStatic
    fun rememberFlingDecay(composer: o0.i_2): w.w_2 {
        val composerImpl = composer as o0.x_2
        // Each b0 is matched by a u(false), inner first; removing either side unbalances the
        // groups.
        composerImpl.b0(904445851)
        o0.y_2.a
        val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as l2.b_2
        val densityValue: Float? = density.density
        composerImpl.b0(1157296644)
        val changed = composerImpl.f(densityValue)
        var decay = composerImpl.F()
        // A new decay is built only when the density value changed or nothing is stored yet;
        // otherwise the stored one is reused.
        if (changed || decay === ko.p0_2.e) {
            val adapter = k1_2(density)
            decay = w.w_2(adapter)
            composerImpl.m0(decay)
        }
        composerImpl.u(false)
        val result = decay as w.w_2
        composerImpl.u(false)
        return result
    }
}
