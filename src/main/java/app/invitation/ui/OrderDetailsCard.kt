/*
 * Column content that draws the order details card through CursorUtil.renderDetailsCard, passing
 * two nullable values, the order and two callbacks, unless the composer may skip.
 */
package app.invitation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.internal.Lambda
import session.CursorUtil

class OrderDetailsCard(
    val timestamp: Long?,
    val isRedeemed: Boolean?,
    val order: Order?,
    val onCancel: () -> Unit,
    val onDetails: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The mask keeps bits 1 to 6 of flags, moves flags bits 28 to 30 down to 10 to 12,
            // moves extraFlags bits 4 to 6 up to 13 to 15, and always sets 512; for example flags
            // = 6 with extraFlags = 0 gives 518.
            CursorUtil.renderDetailsCard(
                timestamp,
                isRedeemed,
                order,
                onCancel,
                onDetails,
                composer,
                (flags shr 18 and 7168) or
                        (flags and 14 or 512 or (flags and 112)) or
                        (extraFlags shl 9 and 57344),
            )
        }
    }
}
