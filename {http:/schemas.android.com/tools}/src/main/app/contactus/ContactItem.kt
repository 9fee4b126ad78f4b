package app.contactus

import androidx.annotation.StringRes

/**
 * A choice in the contact-us form's pickers: a topic (PriceUnit) or a request type (PickupType),
 * shown by its label.
 */
interface ContactItem {
    @get:StringRes
    val labelRes: Int
}
