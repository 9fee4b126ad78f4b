package com.app.tgtg.model.remote.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The call-to-action button of a badge: its [title] and the screen it leads to. */
@Serializable
data class BadgeButton(
    @SerialName("title")
    val title: String = "",
    @SerialName("cta_destination")
    val ctaDestination: String? = null
)
