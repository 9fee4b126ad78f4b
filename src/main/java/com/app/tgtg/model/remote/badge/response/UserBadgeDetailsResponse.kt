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
    @SerialName("name") val name: String = "",
    @SerialName("image_url") val imageUrl: String? = null,
    /** When the badge was earned; null while it is still to earn. */
    @SerialName("achieved_at") val achievedAt: String? = null,
    @SerialName("progress") val progress: com.app.tgtg.model.remote.badge.BadgeProgress? = null,
    @SerialName("call_to_action") val callToAction: com.app.tgtg.model.remote.badge.BadgeCTA? = null,
)
