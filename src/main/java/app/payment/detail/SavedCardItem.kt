package app.payment.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * List row for one saved card. Its type id and layout resource select the saved-card layout, and
 * createViewHolder pairs it with PaymentCardViewHolder, which bind then casts to.
 */
internal class SavedCardItem(val paymentOption: PaymentMethods) :
    ListRow() {

    override fun getType(): Int {
        return R.id.credit_card_list_item_id
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return PaymentCardViewHolder(view)
    }

    override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val viewHolder = holder as PaymentCardViewHolder
        super.bind(viewHolder, payloads)

        paymentOption.run {
            // The title is set only when both paymentType and displayValue are present. Otherwise
            // a recycled holder keeps the text from its previous binding. displayValue must be a
            // String here.
            if (paymentType != null && displayValue != null) {

                val item = displayValue as String

                viewHolder.titleView.text = item
            }
        }


    }

    override fun getLayoutRes(): Int {
        return R.layout.item_saved_card
    }
}
