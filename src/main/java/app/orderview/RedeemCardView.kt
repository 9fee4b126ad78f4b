package app.orderview

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.orderview2.OrderActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The collect card of the order list: while the order is active its button starts collecting (the
 * card fades out, or for a charity order the collector's name is asked first).
 */
class RedeemCardView(context: CharityOrderActivity) : BaseCardView(context) {

    val button = Button(context).apply {
        setText(R.string.order_bottom_sheet_collection_tap_to_collect)
        setOnClickListener { OrderActionHandler(context, 2)(it) }
    }

    init {
        addView(button)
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
        button.isEnabled = order.state == OrderState.ACTIVE
        val line = order.pickupLocation?.address?.addressLine
        address.text = line
        address.visibility = if (line.isNullOrEmpty()) View.GONE else View.VISIBLE
        collectionInfo.text = order.itemCollectionInfo
        collectionInfo.visibility = if (order.itemCollectionInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
