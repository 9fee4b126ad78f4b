package app.orderview

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

/**
 * The collection card of an order that can still be collected: where to go (the pickup address)
 * and what the store asks of the collector (the item's collection info), each hidden when unknown.
 */
class RedeemCardView(context: CharityOrderActivity) : BaseCardView(context) {

    private val title = TextView(context).apply {
        setText(R.string.order_redeem_card_title)
        setTextAppearance(R.style.Body1_Bold_Black)
    }
    private val address = TextView(context)
    private val collectionInfo = TextView(context)

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(address)
            addView(collectionInfo)
        })
    }

    override fun bindOrder(order: Order) {
        this.order = order
        val line = order.pickupLocation?.address?.addressLine
        address.text = line
        address.visibility = if (line.isNullOrEmpty()) View.GONE else View.VISIBLE
        collectionInfo.text = order.itemCollectionInfo
        collectionInfo.visibility = if (order.itemCollectionInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
