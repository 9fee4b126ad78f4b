/*
 * Decodes an invitation linked to an order: its two ids, the state it has reached, the order's id,
 * a sharing link and a related entity id. Every field is nullable and defaults to null.
 */
package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Invitation(
    @SerialName("id") val id: String? = null,
    @SerialName("external_id") val externalId: String? = null,
    @SerialName("state") val state: com.app.tgtg.model.remote.invitation.InvitationState? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("sharing_url") val sharingUrl: String? = null,
    @SerialName("related_entity_id") val relatedEntityId: String? = null,
)
