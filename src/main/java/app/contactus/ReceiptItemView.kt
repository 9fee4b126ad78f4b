/*
 * Shows one order as a receipt row by inflating the receipt layout into itself. It builds a
 * binding from three required child views and fails at construction if any is missing. bindOrder
 * then fills the name, logo and purchase date from a BriefOrder and can attach a click action that
 * hands the order back to the activity.
 */
package app.contactus

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.itemview.ActionClickListener
import app.ui.binding.ContactUsReceiptItemBinding
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderType
import util.ViewUtils
import java.text.ParseException
import views.ViewBindings

@Suppress("unused")
class ReceiptItemView(private val activity: ContactUsActivity, context: Context) : ConstraintLayout(context) {
    val binding: ContactUsReceiptItemBinding

    init {
        val rootView = activity.layoutInflater.inflate(R.layout.contact_us_receipt_item, this, false)
        addView(rootView)
        // Looks up each child view and reports the first one that is missing
        binding = run {
            // missingId is set before each lookup, so the exception names the first view that was
            // not found.
            var missingId = R.id.ivLogo
            val ivLogo: ImageView? = ViewBindings.findChildViewById(rootView, R.id.ivLogo)
            if (ivLogo != null) {
                missingId = R.id.tvOrderDate
                val tvOrderDate: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvOrderDate)
                if (tvOrderDate != null) {
                    missingId = R.id.tvStoreName
                    val tvStoreName: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvStoreName)
                    if (tvStoreName != null) {
                        return@run ContactUsReceiptItemBinding(rootView as ConstraintLayout, ivLogo, tvOrderDate, tvStoreName, 0)
                    }
                }
            }
            // The full resource name makes the failing layout easy to spot in the exception
            // message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    fun bindOrder(briefOrder: BriefOrder, isClickable: Boolean) {
        // Manufacturer orders show the item's name, and the logo uses the store's logo url if
        // present, otherwise the item's.
        if (briefOrder.orderType == OrderType.MANUFACTURER) {
            binding.tvStoreName.text = briefOrder.briefItemInfo?.itemName
            ViewUtils.loadImage(
                briefOrder.briefStoreInfo?.storeLogoUrl ?: briefOrder.briefItemInfo?.itemLogoUrl,
                binding.ivLogo
            )
        } else {
            binding.tvStoreName.text = briefOrder.briefStoreInfo?.storeDisplayName
            if (briefOrder.briefStoreInfo?.storeLogoUrl != null) {
                ViewUtils.loadImage(briefOrder.briefStoreInfo.storeLogoUrl, binding.ivLogo)
            } else {
                // Clearing the image keeps a reused row from showing the logo of an earlier order.
                ViewUtils.clearImage(binding.ivLogo)
            }
        }
        // If the date cannot be parsed, the raw timeOfPurchase string is shown and the exception
        // is logged instead of thrown.
        try {
            binding.tvOrderDate.text = PickupIntervalFormatter.formatDate(context, briefOrder.timeOfPurchase)
        } catch (e: ParseException) {
            binding.tvOrderDate.text = briefOrder.timeOfPurchase
            ViewUtils.logException(e)
        }
        // The adapter always passes true, so its receipt rows are always clickable.
        if (isClickable) {
            setOnClickListener(ActionClickListener(activity, 7, briefOrder))
        }
    }
}
