// Stand-in for kotlinx.coroutines' minified launch under the merged name jh.f_2: R = launch with the default context
// and start, handing on to kotlinx.coroutines; d = Constraints(...) with default arguments (app/actions' text measure),
// packed as the stand-in l2.a_2 packs them; t, w and u = Constraints.constrain, constrainWidth
// and constrainHeight.
package jh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object f_2 {
    @JvmStatic
    fun R(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }

    /** Constraints(minWidth, maxWidth = minWidth, minHeight, maxHeight = minHeight); a set bit of [mask] leaves that
     * argument at its default (0 for a minimum, unbounded for a maximum), so 15 gives Constraints(). */
    /** constrainWidth(constraints, width): [width] within the constraints' width. */
    @JvmStatic
    fun w(width: Int, constraints: Long): Int = width.coerceIn(l2.a_2.k(constraints), l2.a_2.i(constraints))

    /** constrainHeight(constraints, height). */
    @JvmStatic
    fun u(height: Int, constraints: Long): Int = height.coerceIn(l2.a_2.j(constraints), l2.a_2.h(constraints))

    /** constrain(constraints, other): [other]'s bounds, each brought within [constraints]' width and height. */
    @JvmStatic
    fun t(constraints: Long, other: Long): Long {
        val minW = l2.a_2.k(constraints)
        val maxW = l2.a_2.i(constraints)
        val minH = l2.a_2.j(constraints)
        val maxH = l2.a_2.h(constraints)
        return l2.a_2.of(
            l2.a_2.k(other).coerceIn(minW, maxW), l2.a_2.i(other).coerceIn(minW, maxW),
            l2.a_2.j(other).coerceIn(minH, maxH), l2.a_2.h(other).coerceIn(minH, maxH))
    }

    @JvmStatic
    fun d(width: Int, height: Int, mask: Int): Long = l2.a_2.of(
        if (mask and 1 != 0) 0 else width, if (mask and 2 != 0) Int.MAX_VALUE else width,
        if (mask and 4 != 0) 0 else height, if (mask and 8 != 0) Int.MAX_VALUE else height)

    /** RectangleShape. */
    @JvmField
    val c: Any = androidx.compose.ui.graphics.RectangleShape

    /** AndroidView(factory, modifier, update): the stand-in composer keeps no view tree, so no view is made here. */
    @JvmStatic
    fun b(factory: Any?, modifier: Any?, update: Function1<Any?, Unit>, composer: o0.i_2, changed: Int, defaults: Int) {
    }
}
