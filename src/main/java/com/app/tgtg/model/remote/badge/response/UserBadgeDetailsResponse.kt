package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBadgeDetailsResponse(
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("badge_ids") val badgeIds: List<String>? = null,
    @SerialName("button") val button: com.app.tgtg.model.remote.badge.BadgeButton? = null,
    /** The badge these details are of. */
    @SerialName("user_badge_id") val badgeId: Int? = null,
)
