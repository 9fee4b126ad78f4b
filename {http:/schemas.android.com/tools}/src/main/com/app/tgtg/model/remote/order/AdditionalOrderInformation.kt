package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Details only some order kinds have: charity text, delivery address, parcel tracking, redeemer. */
@Serializable
data class AdditionalOrderInformation(
    @SerialName("charity_item_description") val charityItemDescription: String? = null,
    @SerialName("manifest_url") val manifestUrl: String? = null,
    @SerialName("name_of_redeemer") val nameOfRedeemer: String? = null,
    @SerialName("pickup_document_has_been_generated") val pickupDocumentHasBeenGenerated: Boolean? = null,
    @SerialName("redeemed_at") val redeemedAt: String? = null,
    @SerialName("user_address") val userAddress: UserAddress? = null,
    @SerialName("track_and_trace_urls") val trackAndTraceUrls: List<String>? = null,
)
