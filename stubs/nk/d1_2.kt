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
    }
}
