package com.app.tgtg.model.remote.brief

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefItemInfo(
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("item_logo_url") val itemLogoUrl: String? = null,
)
