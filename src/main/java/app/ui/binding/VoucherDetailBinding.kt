/*
 * Builds the voucher detail screen's binding in two steps. inflate creates the layout and
 * optionally adds it to parent, then bind looks up each child and binds the nested toolbar through
 * VoucherToolbarBinding. That toolbar binding wraps the container found by id and exposes it as
 * root. The one-argument inflate is the parentless case.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/** Binding of voucher_detail_view: the toolbar and the voucher's image, texts and buttons. */
class VoucherDetailBinding(
    override val root: View,
    val toolbar: VoucherToolbarBinding,
    val ivImage: ImageView,
    val tvVoucherTitle: TextView,
    val tvStatusBanner: TextView,
    val tvDescription: TextView,
    val tvMealCount: TextView,
    val tvMaxPrice: TextView,
    val tvValidDate: TextView,
    val tvViewAdditionalDetails: TextView,
    val tvTermsLink: TextView,
    val btnUseVoucher: Button,
) : m5.a_2 {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VoucherDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VoucherDetailBinding {
            // The layout is always inflated with attach false and then added by hand. This way
            // inflate returns the new view rather than parent, and bind always receives the
            // voucher layout's own root.
            val root = inflater.inflate(R.layout.voucher_detail_view, parent, false)
            // With attachToParent true but a null parent, the view is simply not attached and no
            // error is raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The lookups themselves are unchecked, but every constructor parameter is a non-null
         * Kotlin type, so a missing view fails when the binding is constructed. The toolbar
         * container must be a LinearLayout, because it goes straight to
         * VoucherToolbarBinding.bind.
         */
        @JvmStatic
        fun bind(root: View) = VoucherDetailBinding(
            root = root,
            toolbar = VoucherToolbarBinding.bind(root.findViewById(R.id.toolbarContainer)),
            ivImage = root.findViewById(R.id.ivImage),
            tvVoucherTitle = root.findViewById(R.id.tvVoucherTitle),
            tvStatusBanner = root.findViewById(R.id.tvStatusBanner),
            tvDescription = root.findViewById(R.id.tvDescription),
            tvMealCount = root.findViewById(R.id.tvMealCount),
            tvMaxPrice = root.findViewById(R.id.tvMaxPrice),
            tvValidDate = root.findViewById(R.id.tvValidDate),
            tvViewAdditionalDetails = root.findViewById(R.id.tvViewAdditionalDetails),
            tvTermsLink = root.findViewById(R.id.tvTermsLink),
            btnUseVoucher = root.findViewById(R.id.btnUseVoucher),
        )
    }
}

/** The voucher screens' toolbar: a back button and a title in one container. */
class VoucherToolbarBinding(
    val toolbarContainer: LinearLayout,
    val ivToolbarBack: ImageButton,
    val toolbarTitle: TextView,
) : m5.a_2 {

    /**
     * Derived from toolbarContainer rather than stored, so root and toolbarContainer are always
     * the same view.
     */
    override val root: View
        get() = toolbarContainer

    companion object {
        @JvmStatic
        fun bind(container: LinearLayout) = VoucherToolbarBinding(
            toolbarContainer = container,
            ivToolbarBack = container.findViewById(R.id.ivToolbarBack),
            toolbarTitle = container.findViewById(R.id.toolbarTitle),
        )
    }
}
