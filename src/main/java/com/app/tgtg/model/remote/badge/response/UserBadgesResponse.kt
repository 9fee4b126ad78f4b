/*
 * Decodes the user's badges: the latest one, the badge ids and the list of earned badges.
 */
package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes.
 */
@Serializable
data class UserBadgesResponse(
    @SerialName("latest_badge") val latestBadge: com.app.tgtg.model.remote.badge.Badge? = null,
    @SerialName("badge_ids") val badgeIds: List<String>? = null,
    /** The earned badges, each with its name. */
    @SerialName("badges") val badges: List<com.app.tgtg.model.remote.badge.Badge>? = null,
)
