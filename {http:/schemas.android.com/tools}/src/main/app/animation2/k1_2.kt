package app.animation2

/**
 * Pairs the platform scroll friction with the given density.
 */
class k1_2(density: l2.b_2) : w.d0_2 {
    @JvmField
    val flingDecayCalculator: e4.e_2 = e4.e_2(l1_2.scrollFriction, density)
}
