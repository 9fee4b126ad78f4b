// Stand-in for the minified nk.d1_2: the coil Dimension type merged (R8) with Compose animation statics; O(duration,
// delay, easing, mask) = tween(...) with its defaults mask; L(stiffness, mask, threshold) = spring(...).
package nk

abstract class d1_2 {
    companion object {
        @JvmStatic
        fun O(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): w.TweenSpec =
            w.TweenSpec(durationMillis, delayMillis, easing)

        /** spring(stiffness = [stiffness], visibilityThreshold = [visibilityThreshold]), damping left at its default
         * (no bounce; bit 1 of [mask]). */
        @JvmStatic
        fun L(stiffness: Float, mask: Int, visibilityThreshold: Any?): w.SpringSpec =
            w.SpringSpec(w.SpringSpec.DampingRatioNoBouncy, stiffness, visibilityThreshold)

        /** CardDefaults.cardColors(containerColor): the content colour and disabled ones left unspecified. */
        @JvmStatic
        fun j(containerColor: Long, composer: o0.i_2, changed: Int, mask: Int): androidx.compose.material3.a0_2 {
            val unspecified = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
            return androidx.compose.material3.a0_2(containerColor, unspecified, unspecified, unspecified)
        }

        /** CardDefaults.cardElevation(defaultElevation), the pressed one the same. */
        @JvmStatic
        fun k(defaultElevation: Int, composer: o0.i_2, mask: Int): androidx.compose.material3.b0_2 =
            androidx.compose.material3.b0_2(defaultElevation.toFloat(), defaultElevation.toFloat())
    }
}
