/*
 * Sends an email-confirmation token and clears loading in both outcomes; success records contact
 * completion and raises the EMAIL_CONFIRMED popup state, while failure posts the cause to
 * errorEvent.
 */
package app.contactus

import tracking.TrackingEvent
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel

suspend fun ContactUsViewModel.`confirmEmail`(token: String) {
    contactUsRepository.confirmEmail(token).onSuccess { response ->
        loadingState.value = false

        eventTrackingManager.trackEvent(TrackingEvent.ACTION_CONTACT_COMPLETED)
        attachmentEvent.value = ContactUsPopupState.EMAIL_CONFIRMED
    }.onFailure { cause ->
        loadingState.value = false
        errorEvent.value = cause
    }
}
