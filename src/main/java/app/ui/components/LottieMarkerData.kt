package app.ui.components

/**
 * Marker of a Lottie animation with an optional [action] and [hapticAction].
 */
data class LottieMarkerData(
    val name: String,
    val action: (() -> Unit)?,
    val hapticAction: IdentityUpdateType?,
)
