package lambdas

import androidx.compose.runtime.Composer
import com.app.tgtg.model.remote.order.Order
import session.CursorUtil

/**
 * The order screen's merged card-content lambdas, run on the composer they are handed. Kind 5 (InvitationCard's
 * details slot): the order's details card, as the card draws it without the invitation.
 */
class OrderContentLambda(
    private val timestamp: Long?,
    private val isRedeemed: Boolean?,
    private val order: Order?,
    private val onCancel: () -> Unit,
    private val onDetails: () -> Unit,
    private val flags: Int,
    private val extraFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            else -> CursorUtil.renderDetailsCard(timestamp, isRedeemed, order, onCancel, onDetails, composer, changed)
        }
    }
}
