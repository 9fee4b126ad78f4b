package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @SerialName("address_line") val addressLine: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("country") val country: com.app.tgtg.model.remote.item.PickupCountry? = null,
    @SerialName("county") val county: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("state_or_province") val stateOrProvince: String? = null,
)
