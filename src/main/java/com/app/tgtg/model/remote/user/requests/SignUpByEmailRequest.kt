package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new account by e-mail in the chosen country; default is true when the country is not one the
 * app is live in.
 */
@Serializable
data class SignUpByEmailRequest(
    @SerialName("country_id") val countryISOCode: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("default") val default: Boolean? = null,
    @SerialName("terms_accepted") val termsAccepted: Boolean? = null,
)
