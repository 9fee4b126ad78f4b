package emailstatus

import com.app.tgtg.model.remote.user.response.EmailStatusResponse

/** What asked for the e-mail status: the screen being built, or the user saving the field. */
enum class EmailEvent {
    USER_ACTION,
    ON_CREATE_ACTIVITY,
}

/** The e-mail status as fetched for [event]. */
class EmailStatusState(val response: EmailStatusResponse, val event: EmailEvent)

/** How an e-mail change asked for with [action] ended. */
class EmailResult(val isSuccess: Boolean, val action: EmailAction?)
