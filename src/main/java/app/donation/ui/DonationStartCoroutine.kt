package app.donation.ui

import com.app.tgtg.activities.donations.DonationActivity
import flows.DrawableResources

/**
 * Collects the activity's state and hands each value to [DonationLayoutCoroutine].
 */
class DonationStartCoroutine(private val da: DonationActivity) : suspend (Any?) -> Unit {
    /**
     * The scope argument is ignored. One DonationLayoutCoroutine handles every collected state
     * value.
     */
    override suspend fun invoke(scope: Any?) {
        DrawableResources.collectFlow(da.state, DonationLayoutCoroutine(da))
    }
}
