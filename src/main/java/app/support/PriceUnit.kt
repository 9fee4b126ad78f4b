package app.support

import androidx.annotation.StringRes
import app.contactus.ContactItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity

/**
 * The topic a user picks in the contact-us form; sent with the request as its category.
 */
enum class PriceUnit(@StringRes override val labelRes: Int) : ContactItem {
    CONSUMER_GENERAL_QUESTION(R.string.contact_us_topic_general_question),
    BAD_ORDER_EXPERIENCE(R.string.contact_us_topic_bad_order_experience),
    DELIVERY_ISSUE(R.string.contact_us_topic_delivery_issue),
    ;

    /**
     * The request types the reason picker offers for this topic, behind its hidden "no selection"
     * entry; only a bad order experience has them.
     */
    val topics: Array<ContactItem>?
        get() = if (this == BAD_ORDER_EXPERIENCE) {
            arrayOf(ContactUsActivity.NoSelection, PickupType.CANCEL_ORDER, PickupType.MISSED_COLLECTION_WINDOW)
        } else {
            null
        }

    /** The request types a user can pick for this topic. */
    val reasons: List<ContactItem>?
        get() = topics?.drop(1)
}
