package com.app.tgtg.model.remote.brief

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefStoreInfo(
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("store_display_name") val storeDisplayName: String? = null,
    @SerialName("country_iso_code") val countryIsoCode: String? = null,
    @SerialName("store_logo_url") val storeLogoUrl: String? = null,
    @SerialName("store_timezone") val storeTimezone: String? = null,
)
