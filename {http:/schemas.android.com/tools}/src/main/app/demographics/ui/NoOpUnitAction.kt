package app.demographics.ui

/**
 * A function object that does nothing.
 */
object NoOpUnitAction : Function0<Unit> {
    /**
     * Usable wherever a callback is required but nothing should happen.
     */
    override fun invoke() {
        // no-op
    }
}
