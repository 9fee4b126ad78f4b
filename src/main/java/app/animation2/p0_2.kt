package app.animation2

import kotlin.jvm.internal.Lambda

/** One-argument lambdas merged into one class; kind 10 hands the clicked badge on to the badge card's click callback. */
class p0_2(@JvmField val kind: Int, @JvmField val capture: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (capture as Function1<Any?, Any?>).invoke(p1)
        return Unit
    }
}
