package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with the list under the "item_ids" key, not "itemIds".
 */
@Serializable
data class ManufacturerTooltipMarkAsSeenRequest(
    @SerialName("item_ids") var itemIds: List<String>
)
