package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BiometricsResponse(
    @SerialName("required") val required: Boolean? = null,
    @SerialName("payload") val payload: String? = null,
)
