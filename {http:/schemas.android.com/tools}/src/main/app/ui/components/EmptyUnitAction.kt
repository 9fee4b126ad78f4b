package app.ui.components

/**
 * A single shared instance that does nothing, so every use passes the same object.
 */
object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
