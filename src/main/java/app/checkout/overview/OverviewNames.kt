package app.checkout.overview

/** The payment method icon of the order overview is the checkout page's icon view. */
typealias PaymentMethodIconView = PaymentOptionIconView

/** The order overview's parent: the manufacturer checkout dialog it is shown in. */
typealias AddressValidationFragment = EmbeddedCheckoutDialog

/** The same dialog as the parent that the overview's pay-with-Google-Pay action dismisses. */
typealias ItemNavArgs = EmbeddedCheckoutDialog

/** The parent the order overview reports to: the manufacturer checkout dialog. */
typealias OrderOverViewListener = CheckoutDialogCallbacks

/**
 * The overview's back button: removes the overview from the dialog's container, so the address
 * step under it shows again.
 */
fun EmbeddedCheckoutDialog.onBackRequested() {
    val top = childFragmentManager.findFragmentById(com.app.tgtg.R.id.fragment_container) ?: return
    if (top is OrderOverviewFragment) {
        childFragmentManager.beginTransaction().remove(top).commit()
    }
}
