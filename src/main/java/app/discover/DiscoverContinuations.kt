package app.discover

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope
import listeners.FavoritesForSaleListener
import kotlin.coroutines.Continuation

// Discover and its view model launch their jobs as blocks of these shapes, under these names; each runs the suspend
// function that does the job (a continuation argument is null at the start).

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

/** The badge banner's delay: [timedFlag] over the view model's referral flow for [delayMs]. */
class BadgeBannerDelayTask(
    private val viewModel: DiscoverViewModel,
    private val delayMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timedFlag(viewModel, delayMs)
    }
}

/** The main screen's insets followed by Discover's banners ([observeInsets]), [topOffset] above them. */
class TabSelectionTask(
    private val topOffset: Int,
    private val activity: MainActivity,
    private val fragment: DiscoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeInsets(activity, fragment, topOffset)
    }
}
