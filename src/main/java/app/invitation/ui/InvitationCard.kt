/*
 * Draws the body of an invitation inside a column. When showDetails is true it shows the
 * invitation view with accept and decline callbacks and two icons, and passes the order section to
 * it as nested content; when showDetails is false or null it draws only the order details card.
 * Both branches take the same timestamp, isOwner, order and callbacks, so they show the same order
 * data.
 */
package app.invitation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.internal.Lambda
import lambdas.OrderContentLambda
import app.invitation.ui.i1_2
import session.CursorUtil
import app.util.ViewExtensions

class InvitationCard(
    val showDetails: Boolean?,
    val invitation: Invitation,
    val onAccept: () -> Unit,
    val onDecline: () -> Unit,
    val leftIcon: i1_2,
    val rightIcon: i1_2,
    val flags: Int,
    val extraFlags: Int,
    val timestamp: Long?,
    val isOwner: Boolean?,
    val order: Order?,
    val onRedeem: () -> Unit,
    val onCancel: () -> Unit,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when changed and 81 equals 16 and the composer allows skipping; for example
        // changed = 16 can skip, while changed = 17 keeps bit 0 set and always draws.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (showDetails == true) {
                // Each branch sits in its own replaceable group with its own key, so flipping
                // showDetails replaces the content instead of reusing the other branch's slots.
                composer.startReplaceableGroup(-2030338601)
                // The flag argument below moves groups of bits from flags and extraFlags to new
                // positions and always adds 196608; for example flags = 1 shl 19 gives flags shr
                // 18 and 14 = 2.
                ViewExtensions.showInvitationDetails(
                    invitation,
                    onAccept,
                    onDecline,
                    leftIcon,
                    rightIcon,
                    composableLambda(
                        composer,
                        -708296170,
                        OrderContentLambda(timestamp, isOwner, order, onRedeem, onCancel, flags, extraFlags, 5),
                    ),
                    composer,
                    (flags shr 18 and 14) or 196608 or
                            (extraFlags shl 3 and 112) or
                            (extraFlags shr 3 and 896) or
                            (flags shl 3 and 7168) or
                            (flags shr 12 and 57344),
                    0,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-2030337786)
                CursorUtil.renderDetailsCard(
                    timestamp,
                    isOwner,
                    order,
                    onRedeem,
                    onCancel,
                    composer,
                    (flags shr 18 and 7168) or
                            (flags and 14 or 512 or (flags and 112)) or
                            (extraFlags shl 9 and 57344),
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
