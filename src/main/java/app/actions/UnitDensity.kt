/*
 * Acts as a coroutine context element, stored under Navigator.durationScaleKey, that reports a
 * duration scale factor of 1.
 */
package app.actions

import app.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import motion.DurationScale

/** Duration scale that leaves animation durations unchanged. */
object UnitDensity : DurationScale {
    override fun scaleFactor():Float{
        return 1.0f
    }
    /**
     * As a single element, folding applies the operation once, to this element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    /**
     * get, minusKey and plus keep the standard single-element behaviour.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {

        return super.get(key)
    }

    override val key: CoroutineContext.Key<*>
        get() = Navigator.durationScaleKey

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
