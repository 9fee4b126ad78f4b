/*
 * Opens three private SharedPreferences files into companion fields and, on each construction,
 * removes a fixed set of keys and moves legacy location and radius entries into AppPreferences.
 * The companion then offers accessors over the main file. Per-user keys are prefixed with a user
 * id that is held in memory and filled from the "currentUserId" entry. The constructor must run
 * before any companion accessor, because the preference fields are lateinit and throw until they
 * are assigned.
 */
package app

import android.content.Context
import android.content.SharedPreferences

class AppPreferences2(context: Context) {

    init {
        settings = context.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE)
        secondaryPrefs = context.getSharedPreferences("TGTGp.PREF", Context.MODE_PRIVATE)
        analyticsPrefs = context.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
        // These keys are removed on every construction. apply() updates memory at once but writes
        // to disk later.
        settings
            .edit()
            .remove("password")
            .remove("access_token")
            .remove("fb_id")
            .remove("latitude")
            .remove("longitude")
            .remove("IS_BUSINESS")
            .apply()

        // An unscoped "location" moves to the per-user key only when no location name is set yet;
        // otherwise the old key is left as it is.
        if (AppPreferences.sharedPrefs().getString("location", "No selected location") != "No selected location") {
            if (AppPreferences.locationName() == "No selected location") {
                //migration to userSpecific prefs
                val savedLocation =
                    AppPreferences.sharedPrefs().getString("location", "No selected location")!!
                AppPreferences.sharedPrefs().edit().putString("${AppPreferences.userKey()}_location", savedLocation)
                    .apply()
                AppPreferences.sharedPrefs().edit().remove("location").apply()
            }
        }
        // The "_location" entry is re-saved through saveLocationName and then removed, again only
        // when no location name exists yet.
        if (AppPreferences.sharedPrefs().getString("_location", "No selected location") != "No selected location") {
            if (AppPreferences.locationName() == "No selected location") {

                val savedLocation =
                    AppPreferences.sharedPrefs().getString("_location", "No selected location")!!
                AppPreferences.saveLocationName(savedLocation)
                AppPreferences.sharedPrefs().edit().remove("_location").apply()
            }
        }
        // Only a stored true is removed; a stored false stays in the file.
        if (AppPreferences.sharedPrefs().getBoolean("_IsDiscoverTabPreferred", false)) {
            AppPreferences.sharedPrefs().edit().remove("_IsDiscoverTabPreferred").apply()
        }
        // A non-zero integer radius becomes a Double, so 7 is saved as 7.0; a stored 0 is never
        // migrated or removed.
        if (AppPreferences.sharedPrefs().getInt("_customSelectedRadius", 0) != 0) {
            val selectedRadius = AppPreferences.sharedPrefs().getInt("_customSelectedRadius", 0).toDouble()
            AppPreferences.saveSelectedRadius(selectedRadius)
            AppPreferences.sharedPrefs().edit().remove("_customSelectedRadius").apply()
        }

        // Convert the legacy named radius setting into a radius in kilometres
        val radius = AppPreferences.sharedPrefs().getString("_selectedRadius", "default")
        // Runs for any value other than "default" in any letter case; a missing key yields
        // "default" and skips the block. For example, "TEN_MILES" saves 16.09, while an unknown
        // name saves nothing.
        if (radius?.equals("default", ignoreCase = true) != true) {
            when (radius) {
                "THREE_KM" -> AppPreferences.saveSelectedRadius(3.0)
                "FIVE_KM" -> AppPreferences.saveSelectedRadius(5.0)
                "TEN_KM" -> AppPreferences.saveSelectedRadius(10.0)
                "FIFTEEN_KM" -> AppPreferences.saveSelectedRadius(15.0)
                "THREE_MILES" -> AppPreferences.saveSelectedRadius(4.827)
                "FIVE_MILES" -> AppPreferences.saveSelectedRadius(8.045)
                "TEN_MILES" -> AppPreferences.saveSelectedRadius(16.09)
                "TWENTY_MILES" -> AppPreferences.saveSelectedRadius(32.18)
                "TWO_MILE" -> AppPreferences.saveSelectedRadius(3.218)
                "THIRTY_KM" -> AppPreferences.saveSelectedRadius(30.0)
            }

            // The key is removed whether or not the name matched, so an unknown value is dropped
            // for good.
            AppPreferences.sharedPrefs().edit().remove("_selectedRadius").apply()
        }
        // Runs on every construction, after all migrations.
        AppPreferences.resetLocationCache(null)
    }

    val appPreferences: AppPreferences = sharedAppPreferences

    companion object {
        /**
         * Assigned only by the constructor; reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var settings: SharedPreferences
        lateinit var secondaryPrefs: SharedPreferences
        lateinit var analyticsPrefs: SharedPreferences
        /**
         * Both aliases return the same "TGTG.PREF" file, so writes through either one land in a
         * single store.
         */
        val appsettings: SharedPreferences get() = settings
        val usersettings: SharedPreferences get() = settings

        /**
         * In-memory copy of the user id; UserStore sets it, and userKey fills it from preferences
         * while it is null.
         */
        var currentUserId: String? = null

        val sharedAppPreferences: AppPreferences = AppPreferences()

        /** A voucher code or invitation a link brought in before sign-in, redeemed after it. */
        @JvmStatic
        fun getVoucherCode(): String? = settings.getString("deeplink_voucher_code", null)

        @JvmStatic
        fun getInvitation(): String? = settings.getString("deeplink_invitation_external_id", null)

        /** The opt-in screen stayed below the screen it opened, to be shown again on return. */
        @JvmStatic
        fun setBoolean(value: Boolean) {
            settings.edit().putBoolean("optInOpenedOnTop", value).apply()
        }

        /**
         * A null id is not remembered, so each call reads the preference again until an id is
         * stored.
         */
        private fun userKey(): String? {
            if (currentUserId == null) {
                currentUserId = settings.getString("currentUserId", null)
            }
            return currentUserId
        }

        /** Stores the badge banner history (JSON) of the current user; Discover reads it back. */
        fun setBadgeBannerHistory(json: String) {
            // With id "42" the key is "42_badgeBannerHistory"; with no user, string concatenation
            // gives "null_badgeBannerHistory".
            appsettings.edit().putString(userKey() + "_badgeBannerHistory", json).apply()
        }

        /** Whether the referral welcome dialog still waits to be shown to the current user. */
        fun setReferralWelcomeDialogPending(pending: Boolean) {
            usersettings.edit().putBoolean(userKey() + "_userReferralWelcomeDialogPending", pending).apply()
        }
    }
}
