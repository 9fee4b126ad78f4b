package app.seltaria.tracking

/** Wraps [SeltaRiaBackCallback.handleOnBackPressed] as a `() -> Unit` for the Compose screen. */
internal class BackPressedFunction(
    private val callback: SeltaRiaBackCallback,
) : () -> Unit {
    /**
     * Runs the same result, navigation and animation as a system back press.
     */
    override fun invoke() {
        callback.handleOnBackPressed()
    }
}
