package app.checkout.ui

/**
 * Aborts the order of an interrupted payment. With [showDialog] the outcome is shown to the user
 * (the abort observer shows popups only for a user-dismissed payment).
 */
class DelayedCancelRunnable(
    private val fragment: EmbeddedCheckoutFragment,
    private val showDialog: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        fragment.dismissedByUser = showDialog
        fragment.viewModel.cancelOrder()
    }
}
