package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationsListRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("bucket") val bucket: String? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    @SerialName("page") val page: Int? = null,
    @SerialName("excluded") val excluded: List<String>? = null,
    @SerialName("limit") val limit: Int? = null,
)
