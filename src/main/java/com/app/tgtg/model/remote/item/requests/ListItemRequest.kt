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
    @SerialName("diet_categories") val dietCategories: List<String>? = null,
    @SerialName("pickup_days") val pickupDays: List<String>? = null,
    @SerialName("pickup_interval") val pickupInterval: String? = null,
    @SerialName("search_phrase") val searchPhrase: String? = null,
    @SerialName("sort_option") val sortOption: String? = null,
    @SerialName("sort_descending") val sortDescending: Boolean? = null,
)
