package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserSettings(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("country_id") val countryId: String? = null,
    @SerialName("currency") val currency: String? = null,
    @SerialName("wants_push_notifications") val wantsPushNotifications: Boolean? = null,
    @SerialName("user_type") val userType: UserType? = null,
    @SerialName("mobile_user_referral") var mobileUserReferral: com.app.tgtg.model.remote.user.response.MobileUserReferral? = null,
    @SerialName("store_referral_url") val storeReferralUrl: String? = null,
    @SerialName("show_manufacturer_items") val showManufacturerItems: Boolean = false,
    /** Calling code suggested for the user's country, for a phone number entered without one. */
    @SerialName("phone_country_code_suggestion") val phoneCountryCodeSuggestion: String? = null,
    /** Whether manufacturer items can be delivered to the user right now. */
    @SerialName("manufacturer_supply_available") val isManufacturerSupplyAvailable: Boolean = false,
) {
    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        /**
         * Null for a null, empty or unreadable value.
         */
        @JvmStatic
        fun fromJson(value: String?): UserSettings? {
            if (value.isNullOrEmpty()) return null
            return try {
                json.decodeFromString(serializer(), value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
