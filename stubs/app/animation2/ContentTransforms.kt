// Plain stand-ins for minified androidx.compose.animation classes that the app's content transform (l0_2) and
// its merged lambdas hold: the enter and exit transitions over their TransitionData (s0_2 = EnterTransition,
// t0_2 = ExitTransition), the size transform (h1_2 = SizeTransformImpl) with its default size spec (p_2.i).
// They keep the values they are built with; nothing animates through them.
package app.animation2

/** EnterTransition: the fade, size change and scale it enters with. */
class s0_2(@JvmField val data: TransitionData)

/** ExitTransition: the fade, size change and scale it exits with; [none] exits with none of them. */
class t0_2(@JvmField val data: TransitionData) {
    companion object {
        @JvmField
        val none: t0_2 = t0_2(TransitionData(null, null, null))
    }
}

typealias EnterTransition = s0_2
typealias ExitTransition = t0_2

/** The names the merged lambdas read a content transform by. */
typealias ContentTransform = l0_2

val l0_2.enter: s0_2 get() = targetContentEnter
val l0_2.exit: t0_2 get() = initialContentExit

/** SizeTransformImpl: whether the content is clipped while its size animates, and the size spec from the initial
 * to the target size. */
class h1_2(@JvmField val a: Boolean, @JvmField val b: Function2<l2.j_2, l2.j_2, w.b0_2>)

object p_2 {
    /** The default size spec: a spring without bounce at medium-low stiffness, whatever the two sizes. */
    @JvmField
    val i: Function2<l2.j_2, l2.j_2, w.b0_2> = { _, _ ->
        w.SpringSpec(w.SpringSpec.DampingRatioNoBouncy, w.SpringSpec.StiffnessMediumLow, l2.j_2(w.x1_2.a()))
    }
}
