package com.app.tgtg.activities.main.fragments.manufacturers

import app.data2.DiscoverRepository
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest

/** Items asked for at once when one delivered product is looked up by id. */
private const val LOOKUP_PAGE_SIZE = 100

/**
 * The delivered product with [itemId] from the user's country's list, or null when the id is null
 * or empty, the request fails or no product of the first page has that id.
 */
suspend fun DiscoverRepository.getManufacturerItem(itemId: String?): ManufacturerItem? {
    if (itemId.isNullOrEmpty()) return null
    val request = ManufacturerItemsRequest(userRepository.getUser().countryIso, LOOKUP_PAGE_SIZE, 0)
    return fetchManufacturerItems(request).getOrNull()
        ?.manufacturerItems
        ?.firstOrNull { it.information.itemId == itemId }
}
