package app.compose.util

/** Carries the value a BackgroundTask of another kind hands on. */
class PayloadHolder(val value: Any?)
