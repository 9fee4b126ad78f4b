package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListItemRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    @SerialName("page") val page: Int? = null,
    @SerialName("favorites_only") val favoritesOnly: Boolean? = null,
    @SerialName("with_stock_only") val withStockOnly: Boolean? = null,
    @SerialName("item_categories") val itemCategories: List<String>? = null,
)
