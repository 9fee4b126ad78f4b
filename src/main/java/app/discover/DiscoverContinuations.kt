package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope
import listeners.FavoritesForSaleListener
import kotlin.coroutines.Continuation

// Discover's view model launches its loads as blocks of these shapes (the view model, the load's arguments and a
// continuation, null at the start); each runs the suspend function of the load.

/** The feed load: [loadBuckets] with its three flags and the favourites listener. */
class LoadBucketsContinuation(
    private val viewModel: DiscoverViewModel,
    private val includePremium: Boolean,
    private val forceRefresh: Boolean,
    private val isFilterReset: Boolean,
    private val listener: FavoritesForSaleListener?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBuckets(viewModel, includePremium, forceRefresh, isFilterReset, listener)
    }
}

/** The referral's load ([loadLiveData]) when [fetch] asks for it. */
class FetchReferralContinuation(
    private val viewModel: DiscoverViewModel,
    private val fetch: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fetch) loadLiveData(viewModel)
    }
}

/** The referral's new acceptance [state] sent and stored ([fetchReferral]); nothing without a state. */
class UpdateReferralStateContinuation(
    private val viewModel: DiscoverViewModel,
    private val state: ReferralAcceptanceState?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state != null) fetchReferral(viewModel, state)
    }
}
