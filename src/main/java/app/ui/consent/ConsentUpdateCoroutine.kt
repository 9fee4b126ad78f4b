package app.ui.consent

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel

class ConsentUpdateCoroutine(private val viewModel: TrackingConsentViewModel) {
    suspend fun update() {
        with(viewModel) {
            // Sends the current local tracking setting as the user's consent.
            userRepository.updateTrackingConsent(trackingSettingsManager.isTrackingEnabled())
        }
    }
}
