package app.ui3

import kotlin.jvm.internal.Lambda
import runtime.State

/**
 * The value app/animation2's ComposeStateLambda keeps under [SemanticsProperties.Key]. Kind 0 hands its argument to
 * the function the state holds when it is called, so the latest function answers, not the one at construction.
 */
class SemanticsSetter(
    @JvmField val kind: Int,
    @JvmField val valueState: State
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (valueState.value as Function1<Any?, Any?>).invoke(p1)
}
