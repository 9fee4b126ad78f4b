package app.rating.callbacks

/**
 * Single shared instance for any caller that needs a callback that does nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
