package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * The me page's invite-friends card: while the user has vouchers left to share it shows how long
 * they may still share them; once all are shared it says so. A tap opens invite friends.
 */
class UserReferralCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The two states of the card. */
    class Binding(
        val cvVoucherAvailable: View,
        val cvNoAvailableVoucher: View,
        val voucherContainer: View,
        val bodyText: TextView,
    )

    val binding: Binding

    /** Runs when the card is tapped. */
    var onClick: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.mepage_user_referral_card, this, true)
        binding = Binding(
            view.findViewById(R.id.cvVoucherAvailable),
            view.findViewById(R.id.cvNoAvailableVoucher),
            view.findViewById(R.id.voucherContainer),
            view.findViewById(R.id.bodyText),
        )
    }

    /** Runs [onClick] when either state of the card is tapped. */
    fun setOnUserReferralCardClicked(onClick: () -> Unit) {
        binding.cvVoucherAvailable.setOnClickListener { onClick() }
        binding.cvNoAvailableVoucher.setOnClickListener { onClick() }
    }

    companion object {
        /**
         * The string [text] filled with [count], the count (and what the string puts between the
         * markers) in bold: "Invite friends: %1$s%2$d days%3$s left" with 3 gives "Invite friends:
         * **3 days** left".
         */
        @JvmStatic
        fun formatReferralBody(count: Int, text: Int, view: UserReferralCardView): SpannableStringBuilder {
            val marked = String.format(view.context.getString(text), "#", count, "#")
            val builder = SpannableStringBuilder()
            val start = marked.indexOf('#')
            val end = marked.indexOf('#', start + 1)
            if (start < 0 || end < 0) return builder.append(marked.replace("#", ""))
            builder.append(marked.substring(0, start))
            val boldStart = builder.length
            builder.append(marked.substring(start + 1, end))
            builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(marked.substring(end + 1))
            return builder
        }
    }
}
