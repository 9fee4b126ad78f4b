/*
 * Adapts a single State into one of six one-argument callbacks, picked by kind. valueState.value
 * is read when the callback runs, not when it is built, so each call sees the state's current
 * value. Kinds 2 to 4 treat that value as a one-argument function and pass the input on to it.
 */
package app.animation2

import app.ui3.SemanticsProperties
import app.ui3.SemanticsSetter
import geometry.Offset
import graphics.GraphicsLayerScope
import app.ui.lazy.DisposableTask
import runtime.DisposableEffectScope
import runtime.State
import semantics.SemanticsConfiguration
import semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class ComposeStateLambda(
    @JvmField val kind: Int,
    @JvmField val valueState: State
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The state value must be a Number; 1 or 0.5 both work, and a non-number throws.
                val scope = p1 as GraphicsLayerScope
                scope.alpha = (valueState.value as Number).toFloat()
                return Unit
            }

            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val key = SemanticsProperties.Key
                // The receiver is cast to SemanticsConfiguration, so any other
                // SemanticsPropertyReceiver throws here.
                val setter = SemanticsSetter(0, valueState)
                (receiver as SemanticsConfiguration).set(key, setter)
                return Unit
            }

            2 -> {
                val f = (p1 as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                (valueState.value as Function1<Any?, Any?>).invoke(f)
                return Unit
            }

            // Same call as kind 2, but the function's result is returned and must be a Float or
            // null.
            3 -> {
                val f = (p1 as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                return (valueState.value as Function1<Any?, Any?>).invoke(f) as Float?
            }

            4 -> {
                // Unwraps the offset and passes a fresh one holding the same packed value
                val packed = (p1 as Offset).packedValue
                @Suppress("UNCHECKED_CAST")
                (valueState.value as Function1<Any?, Any?>).invoke(Offset(packed))
                return Unit
            }

            else -> {
                p1 as DisposableEffectScope
                // Any kind above 4 uses the effect scope only for the cast and returns a new
                // DisposableTask over the same state.
                return DisposableTask(5, valueState)
            }
        }
    }
}
