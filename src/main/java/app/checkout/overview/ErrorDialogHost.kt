package app.checkout.overview

/** An activity told when a [PaymentErrorDialog] it hosts is dismissed. */
interface ErrorDialogHost {
    fun onPaymentErrorDismissed()
}
