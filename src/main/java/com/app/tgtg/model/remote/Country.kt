package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Country(
    @SerialName("country_iso") val countryIso: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("terms_url") val termsUrl: String? = null,
    @SerialName("privacy_url") val privacyUrl: String? = null,
) {
    /** The country's ISO code, empty when the settings gave none. */
    val iso: String get() = countryIso.orEmpty()
}
