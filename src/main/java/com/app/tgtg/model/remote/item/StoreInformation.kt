package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreInformation(
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("branch") val branch: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("website") val website: String? = null,
    @SerialName("store_location") val storeLocation: com.app.tgtg.model.remote.item.StoreLocation? = null,
    @SerialName("logo_picture") val logoPicture: com.app.tgtg.model.remote.item.Picture? = null,
    @SerialName("cover_image") val coverImage: com.app.tgtg.model.remote.item.Picture? = null,
    @SerialName("distance") val distance: Double? = null,
    @SerialName("milestones") val milestones: List<String>? = null,
)
