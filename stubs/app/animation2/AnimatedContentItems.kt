// Plain stand-ins for androidx.compose.animation's AnimatedContent internals that m_2 (variant 0, the content of one
// state on screen) drives under minified names: i0_2 = AnimatedVisibilityScope, j0_2 = its implementation (a = the
// target size state), z_2 = the content transition scope (d = target sizes by state), t_2 = AnimatedContentScope over
// a visibility scope, l_2 = the DisposableEffect block that forgets a state once its content leaves, and l3_2 = State
// as the decompiled code names it without a type argument. They keep values; nothing lays out through them.
package app.animation2

import runtime.EffectResult

typealias l3_2 = o0.l3_2<Any?>

interface i0_2

class j0_2(@JvmField val a: Any?) : i0_2

class z_2 {
    @JvmField
    val d: MutableMap<Any?, Any?> = LinkedHashMap()
}

class t_2(@JvmField val a: i0_2) : i0_2

/** Kind 0: on dispose, [state] leaves the states on screen ([states]) and the target sizes of [scope]. */
class l_2(
    @JvmField val kind: Int,
    @JvmField val states: Any?,
    @JvmField val state: Any?,
    @JvmField val scope: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = object : EffectResult {
        override fun dispose() {
            (states as x0.t_2).remove(state)
            (scope as z_2).d.remove(state)
        }
    }
}

/** dp to px through a density: Int.dp.toPx(). */
fun l2.b_2.s(value: Int): Float = value.toFloat() * density
