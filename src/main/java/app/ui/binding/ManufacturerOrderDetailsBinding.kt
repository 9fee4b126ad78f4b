/*
 * Looks up every view of a manufacturer order's detail section once, when the binding is built
 * over its root, so callers read fields instead of searching the tree. ManufacturerOrderBinding
 * creates it lazily from its orderDetails child. ratingFrame gives the rating frame a second name
 * without a second lookup.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.customview.npsratingview.NpsRatingView

/**
 * Views of a manufacturer order's details (layout manufacturer_order_details): item, quantity and
 * purchase date, the price rows, the rating, the delivery address, the order id, cancelling and
 * help.
 */
class ManufacturerOrderDetailsBinding(val root: View) {
    /**
     * Each property is initialised in declaration order during construction, and every lookup
     * searches only the subtree under root.
     */
    val tvItemName: TextView = root.findViewById(R.id.tvItemName)
    val tvQuantity: TextView = root.findViewById(R.id.tvQuantity)
    val tvPurchaseDate: TextView = root.findViewById(R.id.tvPurchaseDate)
    val priceLayout: LinearLayout = root.findViewById(R.id.priceLayout)
    /**
     * npsLayout is also returned by ratingFrame, so hiding either one hides the same view.
     */
    val npsLayout: LinearLayout = root.findViewById(R.id.npsLayout)
    val npsView: NpsRatingView = root.findViewById(R.id.npsView)
    val addressLayout: LinearLayout = root.findViewById(R.id.addressLayout)
    val tvAddressLine1: TextView = root.findViewById(R.id.tvAddressLine1)
    val tvAddressLine2: TextView = root.findViewById(R.id.tvAddressLine2)
    val tvPostalCity: TextView = root.findViewById(R.id.tvPostalCity)
    val emailLayout: LinearLayout = root.findViewById(R.id.emailLayout)
    val tvEmail: TextView = root.findViewById(R.id.tvEmail)
    val phoneLayout: LinearLayout = root.findViewById(R.id.phoneLayout)
    val tvPhone: TextView = root.findViewById(R.id.tvPhone)
    val tvDeliveryInfo: TextView = root.findViewById(R.id.tvDeliveryInfo)
    val idLayout: LinearLayout = root.findViewById(R.id.idLayout)
    val tvOrderId: TextView = root.findViewById(R.id.tvOrderId)
    val cancelLayout: LinearLayout = root.findViewById(R.id.cancelLayout)
    val cancelIcon: ImageView = root.findViewById(R.id.cancelIcon)
    val tvCancelInfo: TextView = root.findViewById(R.id.tvCancelInfo)
    val tvCancelAction: TextView = root.findViewById(R.id.tvCancelAction)
    val btnNeedHelp: Button = root.findViewById(R.id.btnNeedHelp)

    /** The frame around the rating, hidden once the rating is answered. */
    val ratingFrame: LinearLayout get() = npsLayout
}
