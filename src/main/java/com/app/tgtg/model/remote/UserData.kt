package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserData(
    @SerialName("user_id") var userId: String? = null,
    @SerialName("name") var name: String? = null,
    @SerialName("email") var email: String? = null,
    @SerialName("phone_country_code") var phoneCountryCode: String? = null,
    @SerialName("phone_number") var phoneNumber: String? = null,
    @SerialName("country_id") var countryId: String? = null,
    @SerialName("wants_push_notifications") var wantsPushNotifications: Boolean? = null,
    @SerialName("wants_newsletter") @set:JvmName("assignWantsNewsletter") var wantsNewsletter: Boolean? = null,
    @SerialName("feature_experiments") var featureExperiments: List<FeatureExperiment> = emptyList(),
    @SerialName("country_iso") var countryIso: String? = null,
    @SerialName("dietary_preference") var dietary: DietaryPreferences? = null,
    @SerialName("gender") var gender: UserGender? = null,
    @SerialName("birth_date") var birthDate: String? = null,
    @SerialName("user_addresses") var userAddresses: List<UserAddress?>? = null,
    @SerialName("mobile_user_loyalty_card") var mobileUserLoyaltyCard: LoyaltyCardResponse? = null,
    /** Whether the user has an order still to collect. */
    @SerialName("has_active_orders") var hasActiveOrders: Boolean = false,
    @SerialName("user_email_verified") var userEmailVerified: Boolean = false,
    @SerialName("is_business") @get:JvmName("isBusinessUser") var isBusiness: Boolean = false,
    @SerialName("loyalty_card_terms_url") var loyaltyCardTermsUrl: String? = null,
    @SerialName("has_expired_payment_methods") var hasExpiredPaymentMethods: Boolean = false,
    @SerialName("user_badge_details") var userBadgeDetails: kotlinx.serialization.json.JsonObject? = null,
    /** True asks the backend to remove the gender; null when nothing is to be removed. */
    @SerialName("clear_gender") var clearGender: Boolean? = null,
    /** True asks the backend to remove the dietary preference; null when nothing is to be removed. */
    @SerialName("clear_dietary_preference") var clearDietary: Boolean? = null,
    /** The friend referral the user was invited through, if any. */
    @SerialName("mobile_user_referral") var mobileUserReferral: com.app.tgtg.model.remote.user.response.MobileUserReferral? = null,
    /** The page of the user's own store, shown in the business-mode tab; null for other users. */
    @SerialName("my_store_url") var myStoreUrl: String? = null,
    /** The country calling code suggested for the user's phone number, e.g. "+45". */
    @SerialName("phone_country_code_suggestion") var phoneCountryCodeSuggestion: String? = null,
    /** The demographics questions the user has still to answer; the main screen's profile dialog offers them. */
    @SerialName("demographic_screens") var demographicScreens: List<String>? = null,
) {
    /** ISO code of the user's country (phone numbers are formatted for it). */
    val countryCode: String? get() = countryIso

    /** The user's country (its ISO code) as the profile's edit screen sets it. */
    var country: String?
        get() = countryIso
        set(value) { countryIso = value }

    /** Whether the user gets the newsletter; unknown reads as no. */
    fun wantsNewsletter(): Boolean = wantsNewsletter == true

    /** The newsletter answer the main screen's opt-in prompt checks. */
    val newsletterOptIn: Boolean get() = wantsNewsletter == true

    fun setWantsNewsletter(wants: Boolean) {
        wantsNewsletter = wants
    }

    fun isUserEmailVerified(): Boolean = userEmailVerified

    /** Whether the user runs a store (the me page offers the business mode then). */
    fun isBusiness(): Boolean = isBusiness

    /** The blog the me page links to: the stored app settings' one; null hides the row. */
    val blogUrl: String?
        get() = AppSettings.fromJson(app.AppPreferences.settings.getString("appSettings", null))?.blogUrl

    /** Whether a signed-in user is known (the widgets show favourites only then). */
    fun isValid(): Boolean = userId != null

    /** Whether the user wants push notifications; unknown counts as no. */
    fun wantsPushNotifications(): Boolean = wantsPushNotifications == true


    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        /**
         * Null for a null, empty or unreadable value.
         */
        @JvmStatic
        fun fromJson(value: String?): UserData? {
            if (value.isNullOrEmpty()) return null
            return try {
                json.decodeFromString(serializer(), value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
