package app.animation2

import kotlin.jvm.internal.Lambda

/**
 * Measure steps of layout modifiers; kind 0 lays an animated content child out at its own size and places it at the
 * origin, over the content that [capture] (its [ContentTransform]) replaces.
 */
class LayoutLambda(@JvmField val kind: Int, @JvmField val capture: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as r1.n0_2
        val placeable = (p2 as r1.j0_2).c((p3 as l2.a_2).a)
        return org.bouncycastle.math.ec.a_2.p(scope, placeable.b, placeable.c, PlacementLambda(placeable, 5))
    }
}
