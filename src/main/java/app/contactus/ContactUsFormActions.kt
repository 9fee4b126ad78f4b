package app.contactus

import android.app.Activity
import android.content.Context
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse

/** Why a message's topic is the wrong one: the user can cancel the order or pick the missed collection topic. */
typealias WrongTopicType = contactus.CancelReasonType

/** The contact form's pickers: what the message is about, the reason of an order problem, the order. */
enum class SpinnerType {
    TOPIC,
    ORDER,
    REASON,
}

/** [ContactUsThunk] kind [index] as a popup button's action; the popup's [activity] is the contact screen. */
fun ContactUsThunk(activity: Activity?, index: Int): () -> Unit = {
    ContactUsThunk(activity as ContactUsActivity, index).invoke()
}

/** The outcome popup's dismiss action, set on the screen's popup, created on first use. */
var Lazy<ContactUsConfirmPopup>.onDismiss: Runnable?
    get() = value.onDismiss
    set(action) {
        value.onDismiss = action
    }

/** Shows the screen's outcome popup for [state]. */
fun Lazy<ContactUsConfirmPopup>.showForState(state: ContactUsPopupState) = value.showForState(state)

/** The state of a sent support request (the answer's "state"). */
val ConsumerSupportResponse.supportRequestState: String?
    get() = state

/** The order picker's list of [items]. */
fun ContactUsAdapter(activity: ContactUsActivity, context: ContactUsActivity, vararg items: BriefOrder): ContactUsAdapter =
    ContactUsAdapter(activity, context, arrayOf(*items))

/** A picker's list of [items]; the first is the hidden "no selection" entry. */
fun ContactUsAdapter(activity: ContactUsActivity, context: Context, vararg items: ContactItem): ContactUsAdapter =
    ContactUsAdapter(activity, context, arrayOf(*items))
