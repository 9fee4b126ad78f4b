package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new account from a Google or Facebook token (socialId); loginType is "GOOGLE" or "FACEBOOK",
 * default is true when the country is not one the app is live in.
 */
@Serializable
data class SignUpByThirdPartyRequest(
    @SerialName("token") val socialId: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("login_type") val loginType: String? = null,
    @SerialName("country_id") val countryIsoCode: String? = null,
    @SerialName("default") val default: Boolean? = null,
    @SerialName("terms_accepted") val termsAccepted: Boolean? = null,
)
