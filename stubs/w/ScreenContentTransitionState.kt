// Stand-ins for minified Compose animation names that app.ui.screens.ScreenContent builds: l1_2(duration, delay,
// easing, mask) = tween(...) (bit 2 of mask leaves the easing at its default), k0_2 = MutableTransitionState (a, the
// current state; b, the target).
package w

fun l1_2(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): TweenSpec =
    TweenSpec(durationMillis, delayMillis, if (mask and 4 != 0) null else easing)

class k0_2(initial: Boolean) {
    @JvmField
    val a: o0.i1_2<Boolean> = o0.o1_2(initial)

    @JvmField
    val b: o0.i1_2<Boolean> = o0.o1_2(initial)
}
