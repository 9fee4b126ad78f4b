// Plain stand-ins for minified androidx.compose.animation transition parts that the app's TransitionData holds:
// x0_2 = Fade, b1_2 = Scale. They only keep their values; nothing animates through them.
package app.animation2

/** Fade: the alpha to fade from or to, and its animation spec. */
data class x0_2(@JvmField val a: Float, @JvmField val b: w.b0_2)

/** Scale: the scale to start from or end at, the transform origin (packed), and its animation spec. */
data class b1_2(@JvmField val a: Float, @JvmField val b: Long, @JvmField val c: w.b0_2)
