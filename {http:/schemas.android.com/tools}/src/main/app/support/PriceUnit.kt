package app.support

import androidx.annotation.StringRes
import app.contactus.ContactItem
import com.app.tgtg.R

/**
 * The topic a user picks in the contact-us form; sent with the request as its category.
 */
enum class PriceUnit(@StringRes override val labelRes: Int) : ContactItem {
    CONSUMER_GENERAL_QUESTION(R.string.contact_us_topic_general_question),
    BAD_ORDER_EXPERIENCE(R.string.contact_us_topic_bad_order_experience),
    DELIVERY_ISSUE(R.string.contact_us_topic_delivery_issue),
}
