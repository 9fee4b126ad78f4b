/*
 * Turns the pair returned by the item repository into UI state. A non-null first element is
 * published, and otherwise the second element, or a bare Throwable when both are null, goes to
 * handleError. Every path, including a thrown exception, sets mutableLoading back to false.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import listeners.FavoritesForSaleListener
import app.util.ValueHolder
import kotlin.coroutines.cancellation.CancellationException

// Fetches the discover feed, remembers the favorites bucket in [DiscoverViewModel.discoverBucket],
// publishes the rows to mutableSearch and clears the loading state.

suspend fun loadBuckets(
    viewModel: DiscoverViewModel,
    includePremium: Boolean,
    forceRefresh: Boolean,
    isFilterReset: Boolean,
    listener: FavoritesForSaleListener?,
) = try {
    val pair = viewModel.itemRepository.loadBuckets(
        includePremium,
        forceRefresh,
        isFilterReset,
        listener,
        null,
    )
    val result = pair.first
    if (result != null) {
        val rows = result.rows
        viewModel.bucketState = result
        for (row in rows) {
            if (row is DiscoverBucket) {
                // If several rows are FAVORITES buckets, the last one wins. If none is,
                // discoverBucket keeps its earlier value.
                if (row.displayType == "FAVORITES") {
                    viewModel.discoverBucket = row
                }
            }
        }
        viewModel.mutableSearch.value = ValueHolder(rows)
        // mutableCoupons is cleared only on success. Error paths leave it unchanged.
        viewModel.mutableCoupons.value = false
        viewModel.mutableLoading.value = false
    } else {
        val error = pair.second
        if (error != null) {
            viewModel.handleError(error)
            viewModel.mutableLoading.value = false
        } else {
            // A message-less Throwable still routes the missing result through the normal error
            // handling.
            viewModel.handleError(Throwable())
            viewModel.mutableLoading.value = false
        }
    }
    Unit
} catch (e: Throwable) {
    viewModel.mutableLoading.value = false
    // Loading is cleared first, then cancellation is rethrown so the coroutine stops normally
    // instead of showing an error.
    if (e is CancellationException) throw e
    viewModel.handleError(e)
}
