package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.i_2
import com.app.tgtg.R

/**
 * Views of the manufacturer order screen (layout manufacturer_order): the toolbar, the status
 * header, and the root that also holds the loading overlay.
 *
 * The data-binding form of the order's details ([OrderDetailsBinding]) builds on it too: a container
 * holding the included status, overview and what-you-get bindings under a toolbar row.
 */
open class ManufacturerOrderBinding : i_2 {

    private var toolbarBinding: OrderToolbarBinding? = null
    private var headerBinding: ManufacturerOrderStatusBinding? = null

    /** The data-binding form's included layouts and their container (null in the screen's form). */
    @JvmField var overviewBinding: NpsRatingBinding? = null
    @JvmField var statusBinding: ProfileHeaderBinding? = null
    @JvmField var whatBinding: OrderDetailsWhatVpBinding? = null
    @JvmField var container: LinearLayout? = null
    @JvmField var toolbarRow: ActionRowBinding? = null

    constructor(
        root: FrameLayout,
        toolbar: OrderToolbarBinding,
        header: ManufacturerOrderStatusBinding,
    ) : super(0, root, null) {
        toolbarBinding = toolbar
        headerBinding = header
    }

    /** The data-binding form: three observed included bindings (overview, status, what-you-get). */
    constructor(
        bindingComponent: Any?,
        root: View,
        overviewBinding: NpsRatingBinding?,
        statusBinding: ProfileHeaderBinding?,
        whatBinding: OrderDetailsWhatVpBinding?,
        container: LinearLayout,
        toolbarRow: ActionRowBinding?,
    ) : super(3, root, bindingComponent) {
        this.overviewBinding = overviewBinding
        this.statusBinding = statusBinding
        this.whatBinding = whatBinding
        this.container = container
        this.toolbarRow = toolbarRow
    }

    val toolbar: OrderToolbarBinding
        get() = toolbarBinding!!

    val header: ManufacturerOrderStatusBinding
        get() = headerBinding!!

    /** The view the loading popup is shown over. */
    val loadingContainer: View
        get() = root

    /** The status header under the name the order observer uses. */
    val orderStatus: ManufacturerOrderStatusBinding
        get() = header
    val pagerLayout by lazy { ManufacturerOrderPagerBinding(root.findViewById(R.id.pagerLayout)) }
    val orderDetails by lazy { ManufacturerOrderDetailsBinding(root.findViewById(R.id.orderDetails)) }

    /** The payment status section of the header, which the status toggle expands and collapses. */
    val statusCard by lazy { ManufacturerPaymentStatusCard(header) }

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
