package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddressValidationResponse(
    @SerialName("valid") val valid: Boolean? = null,
    @SerialName("errors") val errors: List<String>? = null,
)
