package app.checkout.ui

/**
 * The OK button of the checkout sheet's error popups. Mode 0: the payment methods could not be
 * loaded; 1: no method can pay for the item; 2: the user's country is not supported; 3: the
 * reservation timed out. None of them can go on with the purchase, so each closes the sheet;
 * after a timeout the payment is reset first.
 */
class PopupPositiveAction(
    private val fragment: EmbeddedCheckoutFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        if (mode == 3) {
            fragment.viewModel.resetPayment()
        }
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
