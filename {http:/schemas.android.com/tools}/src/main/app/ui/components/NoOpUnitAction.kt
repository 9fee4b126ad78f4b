package app.ui.components

/**
 * A single shared instance that returns Unit and does nothing else.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
