package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetails(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("max_item_price") val maxItemPrice: com.app.tgtg.model.remote.payment.Price? = null,
    @SerialName("items_left") val itemsLeft: Int? = null,
    @SerialName("quantity_redeemed") val quantityRedeemed: Int? = null,
    @SerialName("state") val state: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
)
