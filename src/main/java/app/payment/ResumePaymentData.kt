package app.payment

import app.AppPreferences
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A payment left for a third-party page (the [returnUrl] brings the user back): which item it was
 * for, whether it was a donation, and when it started ([initTime], 0 when there is none). Kept in
 * the settings so the splash screen can resume it after the app was closed.
 */
@Serializable
data class ResumePaymentData(
    val itemId: String = "",
    val returnUrl: String? = null,
    val isDonation: Boolean = false,
    val hasBeenRedirected: Boolean = false,
    val initTime: Long = 0L,
    /** The payment method chosen in the checkout, as its payment type name. */
    val selectedPaymentMethods: String? = null,
) {
    companion object {
        private const val KEY = "resume_payment_data"
        private val json = Json { ignoreUnknownKeys = true }

        /** The stored payment, or an empty one (initTime 0) when none is stored. */
        @JvmStatic
        fun get(): ResumePaymentData =
            AppPreferences.appsettings.getString(KEY, null)
                ?.let { runCatching { json.decodeFromString<ResumePaymentData>(it) }.getOrNull() }
                ?: ResumePaymentData()

        /** Stores [data]; null clears it. */
        @JvmStatic
        fun save(data: ResumePaymentData?) {
            val editor = AppPreferences.appsettings.edit()
            if (data == null) editor.remove(KEY) else editor.putString(KEY, json.encodeToString(data))
            editor.apply()
        }
    }
}
