package com.app.tgtg.model.remote.voucher

import androidx.annotation.StringRes
import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * How a voucher limits the stores it can be used in; [filterString] titles the store list in the
 * voucher's details popup. Names are the serialized values.
 */
@Serializable
enum class FilterType(@StringRes val filterString: Int) {
    NONE(R.string.voucher_details_store_filter_none),
    WHITELIST(R.string.voucher_details_store_filter_whitelist),
    BLACKLIST(R.string.voucher_details_store_filter_blacklist),
}
