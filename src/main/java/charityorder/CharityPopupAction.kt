package charityorder

import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Buttons of the charity order screen's "was it collected?" popup: kind 7 (collected) redeems the
 * order, kind 8 (not collected) keeps it and shows it again as it is.
 */
class CharityPopupAction(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> activity.viewModel.markCollected()
            8 -> activity.reloadOrder()
        }
    }
}
