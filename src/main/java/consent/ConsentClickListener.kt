package consent

import android.view.View
import app.util.ViewExtensions
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import consentdetails.ConsentDetailsCatalog
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * The buttons of the consent screen, one instance per action: 0 accept, 1 reject, 2 show the
 * settings page, 3 close, 4 back from the settings page, any other the marketing detail page.
 */
class ConsentClickListener(
    private val activity: TrackingConsentActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> answer(true, "Accept")
            1 -> answer(false, "Reject")
            2 -> showSettings(true)
            // Closing goes through the back dispatcher: while an answer is owed, it counts as a
            // refusal.
            3 -> activity.onBackPressedDispatcher.onBackPressed()
            4 -> showSettings(false)
            else -> activity.openDetail(ConsentDetailsCatalog.marketing())
        }
    }

    private fun answer(given: Boolean, label: String) {
        with(activity.viewModel) {
            setConsentGiven(given)
            saveConsent()
            syncConsent()
            markConsentHandled()
        }
        activity.eventTrackingManager.track(TrackingEvent.ACTION_TRACKING_OPTIN, AnalyticsParam.OPT_IN, label)
        activity.handleClose()
    }

    /** Swaps the first page for the settings page, or back. */
    private fun showSettings(show: Boolean) {
        ViewExtensions.setVisible(activity.binding.settingsSection, show)
        ViewExtensions.setVisible(activity.binding.introSection, !show)
    }
}
