/*
 * Wraps one action on a view holder as a no-argument function whose meaning depends on stateType.
 * Type 0 returns a new SparseArray filled by saveHierarchyState of holder.w. Type 1 runs the
 * release block and then m_2.k, type 2 runs the reset block, and any other type runs the update
 * block; each of these blocks receives holder.w.
 */
package app.compose.interop

import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.compose.interop.m_2

// Type 0 saves the hosted view's hierarchy state; other types run the holder's blocks.
class ViewStateAction(
    @JvmField val holder: m_2,
    @JvmField val stateType: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        when (stateType) {
            0 -> {
                val container = SparseArray<Parcelable>()
                holder.w.saveHierarchyState(container)
                container
            }

            else -> {
                runAction()
            }
        }

    fun runAction() {
        val ctx = holder.w
        when (stateType) {
            1 -> {
                holder.releaseBlock(ctx)
                // m_2.k runs only after releaseBlock has finished with the same view.
                m_2.k(holder)
            }

            2 -> {
                holder.resetBlock(ctx)
            }

            else -> {
                holder.updateBlock(ctx)
            }
        }
    }
}
