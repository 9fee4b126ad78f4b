/*
 * Decodes the answer for an opened invitation link: the invitation, an order id, the order's data
 * shown to the invitee and allergen information. Each part is null when the server leaves it out.
 */
package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvitationFromDeeplinkResponse(
    @SerialName("invitation") val invitation: com.app.tgtg.model.remote.invitation.Invitation? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("order_data") val orderDataForInvitation: OrderDataForInvitation? = null,
    @SerialName("allergens_info") val allergensInfo: com.app.tgtg.model.remote.item.response.AllergensInfo? = null,
)
