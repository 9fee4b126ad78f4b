/*
 * Loads the favourites screen in one pass. It fetches a SeltaRia bucket and the Favorites bucket
 * from the repository, then publishes either an error event or a combined list through the view
 * model's state holders. Every return and catch path clears the loading flags.
 */
package favorites

import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import errors.EmptyResultError
import errors.GenericErrorEvent
import errors.NetworkErrorType
import app.exception.RetryException
import itemlist.AdapterItemExtra
import itemlist.ListItem
import items.isRelevant
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger2
import app.util.ValueHolder

suspend fun FragmentFavoritesViewModel.refreshSeltaRia(
    topLevelBucketPageSize: Int
) {
    try {
        val seltaRiaDeferred = repo.fetchBucketWithLocation(
            BucketFillerType("FavoritesSeltaRia"), SingleBucketPaging(0, itemPageSize)
        )
        // Unlike the SeltaRia fetch, which always passes 0, this one passes the caller's
        // topLevelBucketPageSize as its first paging value.
        val bucketsDeferred = repo.fetchBucketWithLocation(
            BucketFillerType("Favorites"),
            SingleBucketPaging(topLevelBucketPageSize, itemPageSize)
        )

        val seltaRiaResult = seltaRiaDeferred
        val bucketsResult = bucketsDeferred

        // An error is shown only when both fetches fail, and it is chosen from the Favorites
        // exception; if just one fails, its part of the list stays empty.
        if(seltaRiaResult.isFailure && bucketsResult.isFailure) {
            val exception = bucketsResult.exceptionOrNull()
            errorState.value = ValueHolder(
                when (exception) {
                    is RetryException -> EmptyResultError
                    is UnknownHostException -> NetworkErrorType
                    else -> GenericErrorEvent
                }
            )
            isLoadingPage = false
            loadingState.value = false
            return
        }

        // At most three SeltaRia items are kept, and a failed fetch or missing items gives an
        // empty list.
        val seltaRiaList = seltaRiaResult.getOrNull()
            ?.bucket
            ?.items
            ?.take(3)
            ?: emptyList()

        val discoverResponse = bucketsResult.getOrNull()
        val bucket = discoverResponse?.bucket
            ?.also {
                Logger2.log("bucket:   $it")
                it.title
                    ?.also { refreshState.value = it }
            }
        val basicItems = bucket?.items ?: emptyList()
            bucket?.items?.apply {
                // With itemPageSize 20, a page of 12 items ends paging because 12 < 20. A full
                // page ends it only once currentPage exceeds prefetchDistance.
                pagingEnded = size < itemPageSize || currentPage > prefetchDistance
                if (currentPage == 0) {
                    // On the first page only, messageState becomes true if any returned item
                    // passes isRelevant.
                    messageState.value = any {
                        isRelevant(it)
                    }
                }
            }
        val listItems = basicItems.map { ListItem(it, AdapterItemExtra.BASE_ITEM, null) }
        val favouritesBucket = listItems

        // The SeltaRia items become one ITEM_EXTRA_1 entry appended after the favourites, and it
        // is omitted when there are none.
        val adapterItems = seltaRiaList.takeIf { it.isNotEmpty() }
            ?.let { ListItem(null, AdapterItemExtra.ITEM_EXTRA_1, seltaRiaList) }
            ?.let { listOf(it) }
            ?: emptyList()
        val newState = favouritesBucket.plus(adapterItems)
        itemsState.value = ValueHolder(newState)
        isLoadingPage = false
        loadingState.value = false
    } catch (e: Throwable) {
        // Thrown exceptions, cancellation aside, map to the same error events as the case where
        // both fetches fail.
        isLoadingPage = false
        loadingState.value = false
        // Cancellation is rethrown after the flags are reset, so it never becomes an error event.
        if (e is CancellationException) throw e
        errorState.value = ValueHolder(
            when (e) {
                is RetryException -> EmptyResultError
                is UnknownHostException -> NetworkErrorType
                else -> GenericErrorEvent
            }
        )
    }
}
