/*
 * Draws one voucher as a list row: the list inflates the layout from getLayoutRes, wraps it
 * through createViewHolder, then bind fills the holder's two text views from voucher.
 */
package app.vouchers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.Voucher

/** List row for one active voucher: its name and short description (layout item_payment_voucher). */
class VoucherItem(val voucher: Voucher) : ListRow() {

    override fun getType(): Int = R.id.payment_voucher_list_item_id

    override fun getLayoutRes(): Int = R.layout.item_payment_voucher

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = VoucherViewHolder(view)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        super.bind(holder, payloads)
        // The cast holds only for holders made by createViewHolder; a holder of any other type
        // throws ClassCastException here.
        val viewHolder = holder as VoucherViewHolder
        viewHolder.nameView.text = voucher.name
        viewHolder.descriptionView.text = voucher.shortDescription
        // A null or empty short description hides the line with GONE, so the row shrinks to the
        // name alone.
        viewHolder.descriptionView.visibility = if (voucher.shortDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvVoucherName)
        val descriptionView: TextView = itemView.findViewById(R.id.tvVoucherDescription)
    }
}
