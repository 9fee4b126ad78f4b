/*
 * Holds the payment details screen's views: the loading and empty states, the lists of active
 * cards, expired cards and active vouchers, the add-voucher button and the accepted payment types
 * row. inflate builds the layout, looks each view up once under its root and wraps the toolbar
 * view in a SettingsToolbarBinding. iconContainer is a second name for the accepted-types row and
 * does no lookup of its own.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the payment details screen (layout payment_detail_view). */
class PaymentDetailViewBinding(
    val root: LinearLayout,
    val toolbar: SettingsToolbarBinding,
    val loadingAnimation: ProgressBar,
    val scrollView: ScrollView,
    val tvEmptyState: TextView,
    val llActiveCards: LinearLayout,
    val rvActiveCards: RecyclerView,
    val expiredLayout: LinearLayout,
    val rvExpiredCards: RecyclerView,
    val rvActiveVouchers: RecyclerView,
    val btnAddVoucher: Button,
    val clOtherMethods: LinearLayout,
    val llAcceptedPaymentTypes: LinearLayout,
) {
    /** The accepted-types icon row, read by its layout listener under this name. */
    val iconContainer: LinearLayout
        get() = llAcceptedPaymentTypes

    companion object {
        fun inflate(inflater: LayoutInflater): PaymentDetailViewBinding {
            // No parent and no attaching; the cast requires the layout's root to be a
            // LinearLayout.
            val root = inflater.inflate(R.layout.payment_detail_view, null, false) as LinearLayout
            // Argument order must match the constructor's parameters one for one.
            return PaymentDetailViewBinding(
                root,
                SettingsToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.loadingAnimation),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.tvEmptyState),
                root.findViewById(R.id.llActiveCards),
                root.findViewById(R.id.rvActiveCards),
                root.findViewById(R.id.expiredLayout),
                root.findViewById(R.id.rvExpiredCards),
                root.findViewById(R.id.rvActiveVouchers),
                root.findViewById(R.id.btnAddVoucher),
                root.findViewById(R.id.clOtherMethods),
                root.findViewById(R.id.llAcceptedPaymentTypes),
            )
        }
    }
}
