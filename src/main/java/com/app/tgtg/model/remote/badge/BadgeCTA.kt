package com.app.tgtg.model.remote.badge

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A badge's call to action: a button, a bucket of items to earn it with, or both. */
@Serializable
data class BadgeCTA(
    @SerialName("badge_button")
    val badgeButton: BadgeButton? = null,
    @SerialName("badge_bucket")
    val badgeBucket: DiscoverBucket? = null
)
