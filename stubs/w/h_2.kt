// Plain stand-ins for minified androidx.compose.animation.core statics (package w): h_2.a = animateDpAsState,
// h_2.b = animateFloatAsState (both give the target at once: the composer here never recomposes), a0_2.a = the
// FastOutSlowIn easing.
package w

object h_2 {
    @JvmStatic
    fun a(target: Any?, spec: Any?, listener: Any?, composer: o0.i_2, changed: Int, defaults: Int): o0.l3_2<Any?> =
        o0.o1_2(target)

    @JvmStatic
    fun b(target: Float, spec: Any?, label: String?, composer: o0.i_2, changed: Int, defaults: Int): o0.l3_2<Any?> =
        o0.o1_2(target)
}

object a0_2 {
    @JvmField
    val a: Any = androidx.compose.animation.core.FastOutSlowInEasing
}
