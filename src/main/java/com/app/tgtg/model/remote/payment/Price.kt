package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Price(
    @SerialName("code") val code: String? = null,
    @SerialName("decimals") val decimals: Int? = null,
    @SerialName("minor_units") val minorUnits: Int? = null,
)
