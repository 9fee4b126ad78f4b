/*
 * Fetches one item by id through the repository's API service. The request carries the current
 * user's id, the optional location, the UTC offset and the time format. The cast inside
 * mapCatching turns a non-ManufacturerItem response into a failed Result instead of a thrown
 * exception.
 */
package app.itemdetails

import app.data2.DiscoverRepository
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.ManufacturerItem

internal class ManufacturerItemFetcher(
    private val repository: DiscoverRepository,
    private val itemId: String,
    private val latLngInfo: LatLngInfo?,
) {
    suspend operator fun invoke(): Result<ManufacturerItem> {
        val request = ItemRequest(
            repository.userRepository.currentUser().userId,
            latLngInfo,
        )
        return repository.apiService.getItem(
            itemId,
            request,
            DiscoverRepository.getUtcOffset(),
            repository.getTimeFormat(),
        ).mapCatching { it as ManufacturerItem }
    }
}
