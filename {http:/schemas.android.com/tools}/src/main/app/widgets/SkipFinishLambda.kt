package app.widgets

class SkipFinishLambda(
    private val onSkip: (String) -> Unit,
    private val onFinish: (Nothing?) -> Unit,
    private val variant: Int
) : () -> Unit {
    /**
     * Always reports "skip" first, then finishes with null.
     */
    override fun invoke() {
        onSkip("skip")
        onFinish(null)
    }
}
