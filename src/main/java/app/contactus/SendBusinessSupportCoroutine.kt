/*
 * Routes a support message by entryData's channel type. CONSUMER submits only the subject, and
 * BUSINESS builds a request with the selected reason and current user id. Any other value, or a
 * null entryData, does nothing.
 */
package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest

suspend fun ContactUsViewModel.`sendBusinessSupport`(subject: String, content: String) {
    try {
        when (entryData?.channelType) {
            ChannelType.CONSUMER -> submitConsumerRequest(subject)
            ChannelType.BUSINESS -> submitBusinessRequest(
                BusinessSupportRequest(
                    subject = subject,
                    content = content,
                    contactOrgs = selectedReason,
                    userId = userRepository.currentUser().userId
                )
            )
            else -> {}
        }
    } catch (cause: Throwable) {
        // Any throwable from either path, including reading the current user, goes to errorEvent.
        errorEvent.value = cause
    }
}
