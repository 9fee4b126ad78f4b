package app.actions

/**
 * The minimum size of a text field, kept with the five values it is measured from: [a] layout direction, [b] density,
 * [c] font family resolver, [d] text style, [e] typeface. [f] is the size (IntSize packed in a Long).
 */
class c2_2(
    @JvmField var a: l2.k_2,
    @JvmField var b: l2.b_2,
    @JvmField var c: e2.r_2,
    @JvmField var d: z1.a0_2,
    @JvmField var e: Any?
) {
    @JvmField
    var f: Long = p1_2.a(d, b, c, p1_2.a, 1)
}
