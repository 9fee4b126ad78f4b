package app.referral

import android.net.Uri

/** Fills in the invite link of a referral voucher: the invite path and the voucher's code. */
class ReferralLinkBuilder(val couponCode: String?, val kind: Int) : (Uri.Builder) -> Unit {
    override fun invoke(builder: Uri.Builder) {
        builder.appendPath("invite")
        if (couponCode != null) builder.appendQueryParameter("code", couponCode)
    }
}
