package com.app.tgtg.model.remote.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One badge of the user, as a badge list shows it (by its [title]); a click on it reports its [id]. */
@Serializable
data class Badge(
    @SerialName("user_badge_id")
    val id: Int? = null,
    @SerialName("title")
    val title: String? = null,
)
