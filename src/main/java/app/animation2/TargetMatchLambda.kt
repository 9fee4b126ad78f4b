package app.animation2

import kotlin.jvm.internal.Lambda

/**
 * Visibility tests of animated content; kind 0 holds for the state that equals [targetState], the state whose content
 * this child shows.
 */
class TargetMatchLambda(@JvmField val kind: Int, @JvmField val targetState: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1 == targetState
}
