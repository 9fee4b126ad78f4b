package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Adds the voucher code [gift] to the user's account, from the install [deviceId]. */
@Serializable
data class AddVoucherRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("code") val gift: String? = null,
    @SerialName("device_id") val deviceId: String? = null,
)
