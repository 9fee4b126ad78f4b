package com.app.tgtg.model.remote.voucher.response

import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates CREATOR, hence the suppressed lint warning; vouchers stays null when absent,
 * unlike an empty list.
 */
@Parcelize
@Serializable
@Suppress("ParcelCreator")
data class VoucherList(
    var vouchers: ArrayList<Voucher>? = null,
): Parcelable {
    override fun toString(): String =
        "VoucherList(vouchers=$vouchers)"
}
