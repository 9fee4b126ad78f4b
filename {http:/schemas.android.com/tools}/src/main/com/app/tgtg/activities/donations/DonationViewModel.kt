package com.app.tgtg.activities.donations

import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.data2.UserRepository
import com.app.tgtg.model.remote.item.response.BasicItem
import tracking.EventTrackingManager

/**
 * Holds the item being donated to. The donation screen fetches it through [apiService] for the
 * current user of [session] and pays for it through the checkout.
 */
class DonationViewModel(
    val apiService: ApiService,
    val session: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    /**
     * The last item fetched successfully; null until then.
     */
    var donation: BasicItem? = null
}
