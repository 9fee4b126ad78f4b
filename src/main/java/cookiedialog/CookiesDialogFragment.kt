package cookiedialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.TrackingSettingsRepository
import app.di.AppSingletonProvider
import application.BaseApplication
import com.app.tgtg.R
import cookieconsent.CookiesCallback
import cookieconsent.CookiesListener
import kotlinx.coroutines.launch
import tracking.consent.CookieDetailDialogFragment

/**
 * The cookie consent dialog: it asks whether marketing data may be collected. Accept or reject is
 * saved through [TrackingSettingsRepository] (the consent flag and the "settings saved" flag), and
 * "details" opens [CookieDetailDialogFragment]. The flags IS_FROM_APP_START, IS_FROM_DEEPLINK and
 * IS_LOGGED_IN come in the arguments (see Navigator.showCookiesDialog).
 */
class CookiesDialogFragment(
    val listener: CookiesListener? = null,
    val callback: CookiesCallback? = null,
) : DialogFragment() {

    val isFromAppStart: Boolean get() = arguments?.getBoolean("IS_FROM_APP_START") ?: false
    val isFromDeeplink: Boolean get() = arguments?.getBoolean("IS_FROM_DEEPLINK") ?: false
    val isLoggedIn: Boolean get() = arguments?.getBoolean("IS_LOGGED_IN") ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opened at app start the user has to choose; elsewhere Back closes it unchanged.
        isCancelable = !isFromAppStart
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cookies_dialog_title)
            .setMessage(R.string.cookies_dialog_text)
            .setPositiveButton(R.string.cookies_dialog_accept) { _, _ -> saveConsent(true) }
            .setNegativeButton(R.string.cookies_dialog_reject) { _, _ -> saveConsent(false) }
            .setNeutralButton(R.string.cookies_dialog_details) { _, _ ->
                CookieDetailDialogFragment().show(parentFragmentManager, "CookieDetail")
            }
            .create()
    }

    /** Stores the choice; the dialog itself is closed by the button. */
    fun saveConsent(allowed: Boolean) {
        val repository = repository() ?: return
        val scope = activity?.lifecycleScope ?: return
        scope.launch {
            repository.settingsDataStore.edit { settings ->
                settings[TrackingSettingsRepository.marketingConsentKey] = allowed
                settings[TrackingSettingsRepository.trackingSavedKey] = true
            }
        }
    }

    private fun repository(): TrackingSettingsRepository? {
        val application = context?.applicationContext as? BaseApplication ?: return null
        val graph = application.generatedComponent() as? AppSingletonProvider ?: return null
        return graph.trackingSettingsRepositoryProvider.get() as TrackingSettingsRepository
    }
}
