package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpByThirdPartyRequest(
    @SerialName("token") val token: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("newsletter_opt_in") val newsletterOptIn: Boolean? = null,
    @SerialName("push_notification_opt_in") val pushNotificationOptIn: Boolean? = null,
    @SerialName("is_facebook") val isFacebook: Boolean? = null,
    @SerialName("country_id") val countryId: String? = null,
)
