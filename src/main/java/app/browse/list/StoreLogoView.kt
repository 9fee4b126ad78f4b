/*
 * Builds one of two separate rows: a label and amount pair from checkout_price_part_view, or a
 * single store logo loaded from a URL, which MultipleStoreListView adds to its logo strip.
 */
package app.browse.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.tgtg.R

import util.ViewUtils

class StoreLogoView : LinearLayout {

    constructor(context: Context, label: String, amount: String) : super(context, null, 0) {
        // Inflating with this as the root attaches the price layout directly.
        val inflate = inflate(context, R.layout.checkout_price_part_view, this)
        val tvLabel = inflate.findViewById<TextView>(R.id.tvLabel)
        qj.b_2.C0(tvLabel, R.style.Body1_Black)
        tvLabel.text = label
        val tvAmount = inflate.findViewById<TextView>(R.id.tvAmount)
        qj.b_2.C0(tvAmount, R.style.Body1_Black)
        tvAmount.text = amount
    }
    constructor(context: Activity, logoUrl: String?) : super(context, null, 0) {
        // Inflated without attaching and then added, so the layout root becomes this view's only
        // child.
        val inflated = LayoutInflater.from(context).inflate(R.layout.multiple_store_view, this, false)
        addView(inflated)
        val linearLayout = inflated as LinearLayout
        // The logo ImageView is required; if it is missing, the exception names the resource.
        val logoView = qj.b_2.P<ImageView>(inflated, R.id.logo) ?: run {
            val name = inflated.resources.getResourceName(R.id.logo)
            throw NullPointerException("Missing required view with ID: $name")
        }
        ViewUtils.loadImage(logoUrl, logoView)
    }
}
