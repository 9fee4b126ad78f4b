package app.checkout.overview

/**
 * Mode 1: follows the checkout events while the manufacturer dialog is open. An event that is not
 * false (the flow ended: paid, cancelled or closed) hides the dialog's loading overlay and closes
 * the dialog.
 */
class PostCollapseListener(val dialog: EmbeddedCheckoutDialog, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 == false) return
        if (dialog.lazyValue.isInitialized()) {
            dialog.lazyValue.value.hide()
        }
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
