package app.itemview

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item

import app.data2.DiscoverRepository

/** Fetches the full item payload from the API for the given id and location. */
class FetchItemAction(private val repository: DiscoverRepository, private val itemId: String, private val location: LatLngInfo?) {
    /**
     * The cast runs inside mapCatching, so a payload that is not an Item gives a failed result
     * instead of throwing here.
     */
    suspend operator fun invoke() =
        repository.apiService.getItem(itemId,
            ItemRequest(repository.userRepository.currentUser().userId, location),
            DiscoverRepository.getUtcOffset(), repository.getTimeFormat()).mapCatching { it as Item }
}
