package app.util

/**
 * An event saying that an action failed, carrying the [error] for the screen to show.
 */
data class ErrorResult(val error: Throwable)
