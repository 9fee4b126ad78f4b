/*
 * Runs one item request for the given id on behalf of the current user and returns the Result
 * unchanged, so a failure still reaches the caller.
 */
package app.donation.ui

import com.app.tgtg.activities.donations.DonationViewModel
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.gms.internal.measurement.k4_2

/**
 * Fetches the item for [itemId] and, on success, stores it as the view model's donation.
 */
class ItemFetchCoroutine(private val donationViewModel: DonationViewModel, private val itemId: String) : suspend (Any?) -> Result<BasicItem> {
    override suspend fun invoke(scope: Any?): Result<BasicItem> {
        val result: Result<BasicItem> = k4_2.t(donationViewModel.apiService, itemId,
                ItemRequest().setUserId(donationViewModel.session.currentUser().userId ?: ""))
        // The donation is replaced only on success, so a failed fetch keeps any donation stored
        // earlier.
        result.onSuccess { donationViewModel.donation = it }
        return result
    }
}
