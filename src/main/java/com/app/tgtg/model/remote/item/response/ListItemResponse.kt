package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListItemResponse(
    @SerialName("items") val items: List<com.app.tgtg.model.remote.item.response.BasicItem> = emptyList(),
    /** The nearest items beyond the radius, when the request asked for them and too few lay within it. */
    @SerialName("items_expanded_radius") val itemsExpandedRadius: List<com.app.tgtg.model.remote.item.response.BasicItem> = emptyList(),
)
