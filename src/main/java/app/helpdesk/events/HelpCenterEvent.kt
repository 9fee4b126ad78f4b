package app.helpdesk.events

import app.contactus.ContactEntry
import com.app.tgtg.R

/**
 * What the help centre asks its fragment to do: move to another of its screens, open the contact
 * form, a web page or a link, or one of the fixed [HelpCenterAction]s.
 */
sealed interface HelpCenterEvent

/** Go to the help centre screen [destinationId] (a navigation destination id). */
data class NavigateToScreen(val destinationId: Int) : HelpCenterEvent

/** Go to a section's list of questions at [destinationId]. */
data class NavigateToSection(val destinationId: Int) : HelpCenterEvent

/** Go to a question at [destinationId]. */
data class NavigateToQuestion(val destinationId: Int) : HelpCenterEvent

/** Go to an answer at [destinationId] (by default the answer page of the selected question). */
data class NavigateToAnswer(val destinationId: Int = R.id.helpCenterAnswerFragment) : HelpCenterEvent

/** Open the store sign-up, as a question's "join as a store" button does. */
data object JoinAsStore : HelpCenterEvent

/** Open the contact form with [entryData] preset. */
data class ContactUs(val entryData: ContactEntry?) : HelpCenterEvent

/** Open [url] in the in-app web view under [title]; [source] names where it was opened from. */
data class OpenWebPage(val url: String, val title: String?, val source: String?) : HelpCenterEvent

/** Open [url] in an outside app. */
data class OpenUrl(val url: String) : HelpCenterEvent

/** The help centre's fixed actions: the order list, the legal pages, or support (primary or secondary channel). */
enum class HelpCenterAction : HelpCenterEvent {
    ORDERS,
    LEGAL,
    SUPPORT,
    SUPPORT_PRIMARY,
    SUPPORT_SECONDARY,
}
