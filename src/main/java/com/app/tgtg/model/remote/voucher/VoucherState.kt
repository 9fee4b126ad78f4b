package com.app.tgtg.model.remote.voucher

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * State of a voucher on the user's account; names are the serialized values. [stateString] labels
 * the status banner of the voucher's details (the pending one takes the start date), shown on
 * [bannerColor] in [textColor].
 */
@Serializable
enum class VoucherState(
    @StringRes val stateString: Int,
    @ColorRes val bannerColor: Int,
    @ColorRes val textColor: Int,
) {
    ACTIVE(R.string.voucher_state_active, R.color.green_10, R.color.green_50),
    PENDING(R.string.voucher_state_pending, R.color.yellow_20, R.color.neutral_80),
    USED(R.string.voucher_state_used, R.color.neutral_30, R.color.neutral_80),
    EXPIRED(R.string.voucher_state_expired, R.color.neutral_30, R.color.red_40),
}
