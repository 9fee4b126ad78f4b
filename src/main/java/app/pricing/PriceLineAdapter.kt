/*
 * Turns a fixed list of price lines into rows for an adapter view. getView reuses the recycled row
 * or builds a horizontal LinearLayout holding the inflated checkout_price_part_view, then styles
 * and fills its label and amount. Count, item and id come straight from items and the position.
 */
package app.pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

/**
 * Lists a price breakdown, one label/amount row per line (checkout_price_part_view). Ordinary
 * lines use [lineStyle]; the total line uses [totalStyle].
 */
class PriceLineAdapter(
    val context: Context,
    val items: List<PriceLineItem>,
    @StyleRes val lineStyle: Int,
    @StyleRes val totalStyle: Int,
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PriceLineItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is always a LinearLayout made here, and the layout is inflated into it,
        // so tvLabel and tvAmount are found on it.
        val row = convertView as LinearLayout? ?: LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            LayoutInflater.from(context).inflate(R.layout.checkout_price_part_view, it, true)
        }
        val item = items[position]
        val style = if (item.isTotal) totalStyle else lineStyle
        val label = row.findViewById<TextView>(R.id.tvLabel)
        val amount = row.findViewById<TextView>(R.id.tvAmount)
        // The style is set on every bind because a recycled row may still carry the other style
        // from its last item.
        TextViewCompat.setTextAppearance(label, style)
        TextViewCompat.setTextAppearance(amount, style)
        label.text = item.label
        amount.text = item.amount
        return row
    }
}
