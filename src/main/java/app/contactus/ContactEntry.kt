package app.contactus

import android.os.Parcelable
import app.support.PriceUnit
import com.app.tgtg.model.remote.order.Order
import kotlinx.parcelize.Parcelize
import support.PickupType

/**
 * What the contact-us screen was opened with (its "entryData" extra): a preset topic and request
 * type, the order it is about, and where it was opened from. A locked category can't be changed
 * in the form. channelType picks the consumer or the business form.
 */
@Parcelize
class ContactEntry(
    var category: PriceUnit? = null,
    var categoryLocked: Boolean = false,
    var pickupType: PickupType? = null,
    var fromDeeplink: Boolean = false,
    var order: Order? = null,
    var orderId: String? = null,
    var openedFrom: String? = null,
    var channelType: ChannelType = ChannelType.CONSUMER,
    /** The order handed in can't be changed in the form. */
    var orderFixed: Boolean = false,
    /** The preset request type can't be changed in the form. */
    var reasonFixed: Boolean = false,
) : Parcelable {
    /** The preset topic, under the name the order loader reads. */
    val priceUnit: PriceUnit?
        get() = category

    /** The preset topic, under the name the form's handler reads and clears. */
    var topic: PriceUnit?
        get() = category
        set(value) {
            category = value
        }

    /** Whether the preset topic is locked ([categoryLocked]). */
    var topicFixed: Boolean
        get() = categoryLocked
        set(value) {
            categoryLocked = value
        }

    /** The preset request type of an order problem ([pickupType]). */
    var reason: PickupType?
        get() = pickupType
        set(value) {
            pickupType = value
        }
}
