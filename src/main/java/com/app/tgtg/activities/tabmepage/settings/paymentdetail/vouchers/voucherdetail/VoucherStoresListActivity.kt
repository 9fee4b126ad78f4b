/*
 * Fills a fixed layout entirely from intent extras; nothing is fetched, so the screen shows only
 * what the caller put in the intent. Each optional header line is hidden when its extra is absent,
 * and the store list is built as one TextView per store.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.textstyle.applyTextStyle
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.FilteredStore
import extensions.formatPrice
import extensions.setOnClickCallback
import helpers.getExtraCompat
import viewutils.dp

/**
 * The stores a voucher is limited to, opened from the voucher's details: the voucher's name, its
 * max price per meal and the meals used so far above the store names. Extras: "filtered_stores",
 * "voucher_name", "max_item_price", "quantity_redeemed" (each optional), "voucher_id".
 */
class VoucherStoresListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voucher_stores_list_view)

        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.voucher_stores_title)
        // The toolbar back arrow simply finishes the activity, and no back callback is registered
        // here.
        findViewById<View>(R.id.ivToolbarBack).setOnClickCallback { finish() }

        val name = intent.getStringExtra("voucher_name")
        findViewById<TextView>(R.id.tvVoucherName).apply {
            text = name
            // A missing name hides the line instead of leaving an empty gap; the price and
            // redeemed count below follow the same pattern.
            visibility = if (name == null) View.GONE else View.VISIBLE
        }
        val maxPrice = intent.getExtraCompat("max_item_price", Price::class.java)
        findViewById<TextView>(R.id.tvMaxPrice).apply {
            text = maxPrice?.let { getString(R.string.voucher_stores_max_price, formatPrice(it, 1)) }
            visibility = if (maxPrice == null) View.GONE else View.VISIBLE
        }
        // Read as a boxed Integer so that an absent extra gives null rather than 0; for example,
        // an intent without quantity_redeemed hides the line, while a value of 0 shows it.
        val redeemed = intent.getExtraCompat("quantity_redeemed", Integer::class.java)?.toInt()
        findViewById<TextView>(R.id.tvQuantityRedeemed).apply {
            text = redeemed?.let { getString(R.string.voucher_stores_redeemed, it) }
            visibility = if (redeemed == null) View.GONE else View.VISIBLE
        }

        @Suppress("DEPRECATION")
        val stores = intent.getParcelableArrayListExtra<FilteredStore>("filtered_stores").orEmpty()
        val list = findViewById<LinearLayout>(R.id.llStoreList)
        stores.forEach { store ->
            list.addView(TextView(this).apply {
                text = store.name
                applyTextStyle(R.style.Body1_Black)
                // 8.dp converts to pixels for the screen density, giving each store row 8dp of
                // padding above and below.
                setPadding(0, 8.dp, 0, 8.dp)
            })
        }
    }
}
