package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.tgtg.R

/**
 * Views of the manufacturer order screen (layout manufacturer_order): the toolbar, the status
 * header, and the root that also holds the loading overlay.
 */
class ManufacturerOrderBinding(
    val root: FrameLayout,
    val toolbar: OrderToolbarBinding,
    val header: ManufacturerOrderStatusBinding,
) {
    /** The view the loading popup is shown over. */
    val loadingContainer: View
        get() = root

    /** The status header under the name the order observer uses. */
    val orderStatus: ManufacturerOrderStatusBinding
        get() = header
    val pagerLayout = ManufacturerOrderPagerBinding(root.findViewById(R.id.pagerLayout))
    val orderDetails = ManufacturerOrderDetailsBinding(root.findViewById(R.id.orderDetails))

    /** The payment status section of the header, which the status toggle expands and collapses. */
    val statusCard = ManufacturerPaymentStatusCard(header)

    /** The status header under the name the collapse callback uses. */
    val content: ManufacturerOrderStatusBinding
        get() = header

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ManufacturerOrderBinding {
            val root = inflater.inflate(R.layout.manufacturer_order, null, false) as FrameLayout
            return ManufacturerOrderBinding(
                root,
                OrderToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                ManufacturerOrderStatusBinding.bind(root.findViewById(R.id.header)),
            )
        }
    }
}
