/*
 * Pairs enter and exit transitions with a zero-initialised scale state and a size animation.
 */
package app.animation2

import app.compose.util.g7_2

class l0_2(
    val targetContentEnter: s0_2,
    val initialContentExit: t0_2,
) {
    val scaleState: o0.l1_2 = g7_2.e1(0.0f)
    val sizeAnimation: h1_2 = h1_2(true, p_2.i)
}
