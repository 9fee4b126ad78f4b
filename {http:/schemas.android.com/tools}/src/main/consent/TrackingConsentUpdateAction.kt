package consent

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import logging.Logger2

/**
 * Reports the answer given on the consent screen, without the user's identity: the screen's id,
 * the device country and whether marketing tracking was allowed. The trailing continuation is the
 * one the compiled lambda carried and is not used.
 */
class TrackingConsentUpdateAction(
    private val viewModel: TrackingConsentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val event = buildJsonObject {
                put("event_type", JsonPrimitive("CONSENT_SCREEN_ANSWERED"))
                put("consent_screen_id", JsonPrimitive(trackingScreenUUID))
                put("country", JsonPrimitive(deviceCountry))
                put("marketing_allowed", JsonPrimitive(trackingSettingsManager.isMarketingAllowed))
            }
            userRepository.apiService.sendAnonymousTrackingEvents(ConsentScreenEventRequest(listOf(event.toString())))
                .onFailure { Logger2.logger.error("Consent answer not sent", it) }
        }
    }
}
