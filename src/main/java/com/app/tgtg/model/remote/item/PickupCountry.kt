package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupCountry(
    @SerialName("iso_code") val isoCode: String? = null,
    @SerialName("name") val name: String? = null,
)
