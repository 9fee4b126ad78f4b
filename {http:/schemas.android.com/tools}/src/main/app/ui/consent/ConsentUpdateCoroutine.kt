package app.ui.consent

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConsentUpdateCoroutine(private val viewModel: TrackingConsentViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        with(viewModel) {
            // Sends the current local tracking setting as the user's consent.
            userRepository.updateTrackingConsent(trackingSettingsManager.isMarketingAllowed)
        }
    }
}
