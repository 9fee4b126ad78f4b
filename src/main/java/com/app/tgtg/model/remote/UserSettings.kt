package com.app.tgtg.model.remote

import app.map.LatLngBounds2
import com.app.tgtg.model.remote.item.LatLngInfo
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
    /** The loyalty card's terms page and the user's card, when the settings carry them. */
    @SerialName("loyalty_card_terms_url") val loyaltyCardTermsUrl: String? = null,
    @SerialName("mobile_user_loyalty_card") val mobileUserLoyaltyCard: LoyaltyCardResponse? = null,
    @SerialName("show_manufacturer_items") val showManufacturerItems: Boolean = false,
    /** Calling code suggested for the user's country, for a phone number entered without one. */
    @SerialName("phone_country_code_suggestion") val phoneCountryCodeSuggestion: String? = null,
    /** Whether manufacturer items can be delivered to the user right now. */
    @SerialName("manufacturer_supply_available") val isManufacturerSupplyAvailable: Boolean = false,
    /** Corners of the user's map area (their country), for a map with no position to show. */
    @SerialName("bounds_south_west") val boundsSouthWest: LatLngInfo? = null,
    @SerialName("bounds_north_east") val boundsNorthEast: LatLngInfo? = null,
) {
    fun toJson(): String = json.encodeToString(serializer(), this)

    /** The user's map area; the whole inhabited map when the settings carry none. */
    fun parseUserBounds(): LatLngBounds2 =
        LatLngBounds2(
            boundsSouthWest ?: LatLngInfo(-56.0, -180.0),
            boundsNorthEast ?: LatLngInfo(72.0, 180.0)
        )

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
