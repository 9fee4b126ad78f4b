package app.invitefriends

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.itemview.ActionClickListener
import com.app.tgtg.model.remote.user.response.CouponCode

/**
 * The referral vouchers the user can still share, one code a row. Tapping a row builds the
 * voucher's invite link and shares it through [clickCallback], the invite-friends screen.
 */
class VoucherAdapter(
    val coupons: List<CouponCode>,
    val clickCallback: Any?,
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder>() {

    class VoucherViewHolder(val codeView: TextView) : RecyclerView.ViewHolder(codeView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val view = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return VoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.codeView.text = coupon.couponCode
        holder.codeView.setOnClickListener(ActionClickListener(this, 13, coupon))
    }

    override fun getItemCount(): Int = coupons.size
}
