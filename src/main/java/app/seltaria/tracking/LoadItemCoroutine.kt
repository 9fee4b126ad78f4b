package app.seltaria.tracking

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.data2.DiscoverRepository

/** Loads the item details for [itemId]; a loaded item that is not a flash-sale item becomes a failure. */
internal suspend fun loadItemCoroutine(
    repository: DiscoverRepository,
    itemId: String,
    location: LatLngInfo?,
): Result<SeltaRiaItem> {
    val itemRequest =
        ItemRequest(
            repository.userRepository.currentUser().userId,
            location,
        )

    // mapCatching turns a ClassCastException from a non-flash-sale item into a failed Result. An
    // earlier failure passes through unchanged.
    return repository.apiService.getItem(
        itemId,
        itemRequest,
        DiscoverRepository.getUtcOffset(),
        repository.getTimeFormat(),
    ).mapCatching { it as SeltaRiaItem }
}
