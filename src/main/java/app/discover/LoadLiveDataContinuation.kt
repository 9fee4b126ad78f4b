package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import logging.Logger2

// Loads the referral data and posts it on [DiscoverViewModel.referral].
// Failures are only logged as warnings.

suspend fun loadLiveData(viewModel: DiscoverViewModel) {
    try {
        val liveDataHolder = viewModel.referral
        val result = viewModel.userRepository.loadReferral()
        // On failure the referral keeps its previous value. Only the exception message is logged.
        liveDataHolder.setValue(result)
    } catch (e: Throwable) {
        Logger2.warn("Exception Ignored: " + e.message)
    }
}
