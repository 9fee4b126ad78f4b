package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherRequest(
    @SerialName("code") val code: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("country_id") val countryId: String? = null,
)
