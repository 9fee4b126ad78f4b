package app.ui.consent

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the consent screen opens at app start: brings the trackers in line with the stored
 * consent, so the marketing trackers stay off until the user allows them. Nothing is reported.
 * The trailing continuation is the one the compiled lambda carried and is not used.
 */
class TrackingConsentSyncAction(
    private val viewModel: TrackingConsentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.eventTrackingManager
        val given = manager.consentSettings.isConsentGiven()
        manager.isTrackingEnabled = given
        if (given) manager.trackingSdkController.enable() else manager.trackingSdkController.disable()
    }
}
