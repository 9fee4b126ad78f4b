package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * View binding of a layout made of a root and one content view. Type 0: the manufacturer checkout
 * dialog (checkout_order_parcel_container), whose root is also the container the address steps are
 * added to. Type 1: a text row of the flash-sale list, whose content is its description.
 */
class LinearBinding(val type: Int, val root: ViewGroup, val content: View) {
    /** The container of the dialog's steps (type 0). */
    val fragmentContainer: ViewGroup get() = content as ViewGroup

    /** The row's description (type 1). */
    val description: TextView get() = content as TextView
}
