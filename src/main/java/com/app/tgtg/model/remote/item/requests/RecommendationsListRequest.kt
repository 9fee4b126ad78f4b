package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Fields in the order the item screen passes them (sold-out suggestions). */
@Serializable
data class RecommendationsListRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("recommendation_type") val recommendationType: String? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("sorting") val sorting: String? = null,
    @SerialName("item_stock_option") val itemStockOption: String? = null,
    @SerialName("store_location") val storeLocation: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("excluded") val excluded: List<String>? = null,
    @SerialName("page_size") val pageSize: Int? = null,
)
