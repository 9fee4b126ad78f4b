package app.destination

import app.helpdesk.events.HelpCenterAction
import app.helpdesk.events.HelpCenterEvent
import app.helpdesk.events.JoinAsStore
import app.helpdesk.events.NavigateToAnswer

/**
 * Where a help question's tap leads when its button is a store action: [joinAsStore] opens the store
 * sign-up, [suggestStore] the consumer contact form (as the answer page's button does).
 */
object IdentityStorage {
    @JvmField
    val joinAsStore: HelpCenterEvent = JoinAsStore

    @JvmField
    val suggestStore: HelpCenterEvent = HelpCenterAction.SUPPORT_PRIMARY
}

/** A question's answer page, for the question selected in the view model. */
typealias QuestionDestination = NavigateToAnswer
