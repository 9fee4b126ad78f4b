package app.donation.ui

import app.activities.base.Margins
import com.app.tgtg.activities.donations.DonationActivity
import util.ViewUtils
import app.util.ViewExtensions

/**
 * Applies the received [Margins] to the back button container, the title and the positive button.
 */
class DonationLayoutCoroutine(private val da: DonationActivity) : suspend (Margins) -> Unit {
    /**
     * Runs for each Margins value. The top delta goes to the back button and title, the bottom
     * delta only to the positive button.
     */
    override suspend fun invoke(margins: Margins) {
        ViewExtensions.setMargins((da.binding.ibBackContainer), margins.topDelta, 0, 13)
        ViewExtensions.setMargins((da.binding.titleEnd), margins.topDelta, 0, 13)
        ViewUtils.applyBottomDelta((da.binding.btnPositive), margins.bottomDelta)
    }
}
