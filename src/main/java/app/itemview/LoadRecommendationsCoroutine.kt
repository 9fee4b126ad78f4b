/*
 * Requests recommendations for a sold-out item and stores them on the view model. The request uses
 * the user's id, the current location, this item's id, relevance sorting, stock-only items and the
 * store's coordinates when known. isLoading is set true first and posted false on every exit:
 * success, failure result or thrown exception, including a failure in getUser or fetchLocation
 * while the request is being built.
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.requests.ItemStockOptionType
import com.app.tgtg.model.remote.item.requests.RecommendationType
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SortingType

suspend fun loadRecommendations(viewModel: ItemViewViewModel) {
    viewModel.isLoading.postValue(true)
    try {
        val recommendationResult = viewModel.itemRepository.fetchRecommendations(
            RecommendationsListRequest(
                viewModel.userRepository.getUser().userId,
                RecommendationType.ITEM_SOLD_OUT.toString(),
                viewModel.locationManager.fetchLocation(),
                30.0,
                viewModel.getItemId(),
                SortingType.RELEVANCE.toString(),
                ItemStockOptionType.STOCK_ONLY.toString(),
                viewModel.item.value?.store?.storeLocation?.latLngInfo,
                null,
                10
            )
        )

        if (recommendationResult.isSuccess) {
            val data = recommendationResult.getOrThrow()
            viewModel.isLoading.postValue(false)
            // On success the fetched item list is stored in the view model's error field as it
            // stands.
            viewModel.error.value = data.items
            // The flag is true only for a non-null, non-empty list, so both null and an empty list
            // leave it false.
            viewModel.hasLoadedItem = !data.items.isNullOrEmpty()
        }
        if (recommendationResult.isFailure) {
            viewModel.isLoading.postValue(false)
        }
    } catch (ex: Exception) {
        viewModel.isLoading.postValue(false)
    }
}
