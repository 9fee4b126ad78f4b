package app.ui3

import android.view.View
import app.checkout.overview.ApeListener
import app.checkout.overview.PaymentMethodDialog

/**
 * The OK button of the fake-door payment method dialog (mode 5). The dialog's host (the parent
 * fragment, else the activity) hears about the choice as an ApeListener: with vouchers the user
 * confirmed interest, without them the button reads "continue without voucher" and counts as
 * leaving. The dialog closes either way.
 */
class PaymentMethodClickAction(
    val dialog: PaymentMethodDialog,
    val canUseVoucher: Boolean,
    val mode: Int,
) : (View) -> Any? {
    override fun invoke(p1: View): Any? {
        val listener = (dialog.parentFragment as? ApeListener) ?: (dialog.activity as? ApeListener)
        if (canUseVoucher) {
            listener?.onConfirmClicked()
        } else {
            listener?.onDismissClicked()
        }
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
        return Unit
    }
}
