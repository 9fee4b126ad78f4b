/*
 * Shows the checkout sheet's payment options as rows bound from the mutable wrapper list. Each
 * row's title and icon come from the wrapper's payment method. Taps hand the wrapper itself to one
 * of two callbacks, so the caller decides what selecting or removing means. Wrappers without a
 * method become blank, untappable rows.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentType
import util.ViewUtils

/**
 * The payment options list of the checkout sheet. A tap on a row hands its wrapper to [onSelect];
 * the remove icon of a saved method hands it to [onAction]. Header rows (itemType 1) only show a
 * title.
 */
class PaymentMethodsAdapter(
    private val activity: Activity,
    val items: MutableList<PaymentMethodWrapper>,
    private val onAction: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
) : RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {

    class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivPaymentMethodIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentMethodTitle)
        val action: ImageView = view.findViewById(R.id.ivPaymentMethodAction)
    }

    /**
     * The wrapper's itemType is reported as the view type, but onCreateViewHolder ignores it and
     * inflates the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.payment_method_list_item, parent, false),
        )

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val wrapper = items[position]
        val method = wrapper.paymentMethods
        // A row without a method is blanked and its click cleared, because a recycled holder would
        // otherwise keep the previous row's icon, text and tap.
        if (method == null) {
            holder.icon.visibility = View.GONE
            holder.action.visibility = View.GONE
            holder.title.text = ""
            holder.itemView.setOnClickListener(null)
            return
        }
        val type = method.paymentType ?: PaymentType.UNKNOWN
        // The title is the recurring info's text for the type, else the method's display value,
        // else the enum name, such as "UNKNOWN" when nothing else is set.
        holder.title.text = method.recurringInfo?.getDisplayValue(type) ?: method.displayValue ?: type.name
        holder.icon.visibility = View.VISIBLE
        val iconUrl = method.icons?.smallIcons?.firstOrNull()?.url
        // The server's first small icon is used when present; otherwise the icon bundled for the
        // payment type.
        if (iconUrl != null) ViewUtils.loadImage(iconUrl, holder.icon) else holder.icon.setImageResource(type.iconResId)
        val saved = method.providerType == "adyenSavedPaymentMethod"
        // The remove icon shows only for methods of the saved provider; its listener is set on
        // every row but stays unreachable while hidden.
        holder.action.visibility = if (saved) View.VISIBLE else View.GONE
        holder.action.setOnClickListener { onAction(wrapper) }
        holder.itemView.setOnClickListener { onSelect(wrapper) }
    }
}
