package com.app.tgtg.model.remote.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A titled group of badges shown as one row of the badges screen. */
@Serializable
data class BadgeCollection(
    @SerialName("title")
    val title: String = "",
    @SerialName("badges")
    val badges: List<Badge> = emptyList()
)
