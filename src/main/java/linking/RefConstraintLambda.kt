package linking

import constraint.ConstrainedRef
import constraint.ConstraintScope
import constraint.ConstraintState
import kotlin.jvm.internal.Lambda

/**
 * Constrain blocks that place a child against another child's [ref]; kind 1 puts it under that child, aligned with
 * its start.
 */
class RefConstraintLambda(@JvmField val ref: ConstrainedRef, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstraintScope
        scope.tasks.add { state: ConstraintState ->
            state.applied[scope.id] = mapOf("top" to "${ref.id}.bottom", "start" to "${ref.id}.start")
        }
        return Unit
    }
}
