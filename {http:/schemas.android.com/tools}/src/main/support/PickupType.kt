package support

import androidx.annotation.StringRes
import app.contactus.ContactItem
import com.app.tgtg.R

/**
 * What the user asks for about an order in the contact-us form. CANCEL_ORDER is only possible
 * before the pickup window ends, MISSED_COLLECTION_WINDOW only after it.
 */
enum class PickupType(@StringRes override val labelRes: Int) : ContactItem {
    CANCEL_ORDER(R.string.contact_us_request_type_cancel_order),
    MISSED_COLLECTION_WINDOW(R.string.contact_us_request_type_missed_collection_window),
    MISSED_COLLECTION_CONTACT_AGAIN(R.string.contact_us_request_type_missed_collection_contact_again),
}
