/*
 * Column content that draws the order collect card. It skips when allowed, and otherwise passes
 * the order, its state values and three callbacks to CursorUtil.renderCollectCard with a remapped
 * flag mask.
 */
package app.invitation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.internal.Lambda
import session.CursorUtil

class OrderCollectCard(
    val order: Order,
    val isCollecting: Boolean,
    val isRedeemed: Boolean?,
    val timestamp: Long?,
    val onCollect: () -> Unit,
    val onCancel: () -> Unit,
    val onInfo: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // This is the same skip test as in the other column contents: nothing is drawn when
        // changed and 81 equals 16 and skipping is allowed.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remaps the caller's changed flags onto the callee's parameters
            val allFlags = (flags shr 12 and 458752) or
                    (flags shr 6 and 112 or 8 or
                            (flags shl 3 and 896) or
                            (flags shl 9 and 7168)) or
                    (extraFlags shl 9 and 57344) or
                    (extraFlags shl 3 and 3670016)
            // For flags = 2 and extraFlags = 0, allFlags is 8 from the constant plus 1024 from
            // flags shl 9 and 7168, which gives 1032.
            CursorUtil.renderCollectCard(
                order,
                isCollecting,
                isRedeemed,
                timestamp,
                onCollect,
                onCancel,
                onInfo,
                composer,
                allFlags,
                0,
            )
        }
    }
}
