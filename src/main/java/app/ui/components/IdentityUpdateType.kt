package app.ui.components

/** Haptic feedback a Lottie marker plays when it is reached; markers without one pass null. */
interface IdentityUpdateType
