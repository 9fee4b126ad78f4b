package com.app.tgtg.model.remote.badge.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userBadgeId is required; origin defaults to null when no location is given.
 */
@Serializable
data class UserBadgeDetailsRequest(
    @SerialName("user_badge_id")
    val userBadgeId: String,
    val origin: LatLngInfo? = null
)
