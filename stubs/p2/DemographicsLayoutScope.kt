// Stand-in for the minified androidx.constraintlayout.compose ConstraintLayoutScope p2.p_2, as the demographics pager's
// compiled content drives it: a = the references handed out this pass, c = how many, b = the cached references holder
// (q7.c_2), b() = createRef, a(modifier, ref, block) = constrainAs (the block kept with its reference on the chain).
package p2

class p_2 {
    @JvmField
    val a = ArrayList<f_2>()

    @JvmField
    var c: Int = 0

    @JvmField
    var b: q7.c_2? = null

    /** The next reference of this pass: the one handed out at this place before, or a new one. */
    fun b(): f_2 {
        val reference = a.getOrNull(c) ?: f_2().also { a.add(it) }
        c++
        return reference
    }

    /** One constrained child: its reference and the block that links its anchors. */
    class ConstrainElement(@JvmField val reference: Any?, @JvmField val block: Function1<*, *>) : z0.k_2

    companion object {
        @JvmStatic
        fun a(modifier: z0.m_2, reference: Any?, block: Function1<*, *>): z0.m_2 = modifier.f(ConstrainElement(reference, block))

        /** constrainAs on a Compose modifier (the rating questions screen): see [RatingConstraintSet]. */
        @JvmStatic
        fun a(modifier: androidx.compose.ui.Modifier, reference: Any?, block: Function1<*, *>): androidx.compose.ui.Modifier =
            modifier.then(RatingConstrainedChild(reference!!, block))
    }
}
