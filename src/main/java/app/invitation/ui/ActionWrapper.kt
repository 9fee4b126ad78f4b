package app.invitation.ui

import androidx.lifecycle.ViewModelStoreOwner as n1_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback selected by variant.
 * Variants 20 to 23 return the owner produced by the wrapped function;
 * all other variants run it and return Unit.
 */
class ActionWrapper(
    val variant: Int,
    val action: Function0<*>?,
) : Lambda<Any?>(0), Function0<Any?> {
    
    fun runAction() {
        when (variant) {
            // Only these variants allow a missing action
            0, 10, 15 -> action?.invoke()
            else -> action!!.invoke()
        }
    }
    
    fun resolveStore(): n1_2? {
        // A null action throws here. A null result is returned as null, and a non-null result that
        // is not n1_2 throws ClassCastException.
        return action!!.invoke() as n1_2?
    }
    
    override fun invoke(): Any? {
        return when (variant) {
            // Only these variants return the action's result; every other variant returns Unit.
            20, 21, 22, 23 -> resolveStore()
            else -> {
                runAction()
                Unit
            }
        }
    }
}
