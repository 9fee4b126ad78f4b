/*
 * Submits a consumer refund choice and clears loading in both outcomes; success raises the
 * EMAIL_CONFIRMED popup state, as email confirmation does, and failure posts the cause to
 * errorEvent.
 */
package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest

suspend fun ContactUsViewModel.`submitRefundChoice`(request: ConsumerRefundChoiceRequest) {
    contactUsRepository.submitRefundChoice(request)
        .onSuccess { response ->
            loadingState.value = false

            attachmentEvent.value = ContactUsPopupState.EMAIL_CONFIRMED
        }
        .onFailure { cause ->
            loadingState.value = false
            errorEvent.value = cause
        }
}
