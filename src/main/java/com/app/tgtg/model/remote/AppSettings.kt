package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AppSettings(
    @SerialName("countries") val countries: List<com.app.tgtg.model.remote.Country>? = null,
    @SerialName("terms_url") val termsUrl: String? = null,
    @SerialName("privacy_url") val privacyUrl: String? = null,
    @SerialName("support_email") val supportEmail: String? = null,
    /** The oldest app version still allowed to run; older ones must update first. */
    @SerialName("min_supported_app_version") val minSupportedAppVersion: String? = null,
    /** The blog page the in-app browser opens for the "blog" destination. */
    @SerialName("blog_url") val blogUrl: String? = null,
    /** A service notice the Discover tab shows on top while set (outages, holidays). */
    @SerialName("panic_message") val panicMessage: String? = null,
    /** The friend referral the user was invited through, if any. */
    @SerialName("mobile_user_referral") val mobileUserReferral: com.app.tgtg.model.remote.user.response.MobileUserReferral? = null,
    /** The user's latest achieved and in-progress badges for the Discover badge banner. */
    @SerialName("user_badge_details") val userBadgeDetails: com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse? = null,
    @SerialName("user_badges_url") val userBadgesUrl: String? = null,
    /** The terms of the invite-a-friend vouchers. */
    @SerialName("user_referral_terms_url") val userReferralTermsUrl: String? = null,
    /** The terms of buying from manufacturers, linked from their checkout. */
    @SerialName("manufacturer_terms_url") val manufacturerTermsUrl: String? = null,
    /** The percentage a bank adds to card payments, shown as a warning at checkout; null for none. */
    @SerialName("bank_transaction_fee") val bankTransactionFee: Double? = null,
    /** True while card payments may fail on the issuer's side; the checkout then warns about it. */
    @SerialName("show_card_issue_warning") val showCardIssueWarning: Boolean = false,
    /** The demographics questions still to ask the user; emptied once the flow is done. */
    @SerialName("demographic_screens") val demographicScreens: List<String>? = null,
    /** The jobs page the Discover careers card opens; no card-wide click without it. */
    @SerialName("careers_url") val careersUrl: String? = null,
    /** The social page the Discover "not live here" card links to; the block hides without it. */
    @SerialName("instagram_url") val instagramUrl: String? = null,
) {
    fun toJson(): String = json.encodeToString(serializer(), this)

    /** Stores these settings again with [screens] as the demographics questions still to ask. */
    fun setDemographicScreens(screens: List<String>) {
        app.AppPreferences.settings.edit().putString("appSettings", copy(demographicScreens = screens).toJson()).apply()
    }

    /** No settings loaded yet: there is not even a country list. */
    val isEmpty: Boolean get() = countries.isNullOrEmpty()

    /** The countries in the order the picker shows them: by name, in an ArrayList as the terms sheet reads them. */
    val sortedCountries: List<com.app.tgtg.model.remote.Country>
        get() = ArrayList(countries.orEmpty().sortedBy { (it.displayName ?: it.iso).lowercase() })

    companion object {
        private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        /**
         * Null for a null, empty or unreadable value.
         */
        @JvmStatic
        fun fromJson(value: String?): AppSettings? {
            if (value.isNullOrEmpty()) return null
            return try {
                json.decodeFromString(serializer(), value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
