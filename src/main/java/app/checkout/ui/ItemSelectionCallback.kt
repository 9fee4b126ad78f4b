package app.checkout.ui

import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Takes the payment sheet's choice back as the sheet closes ([DismissRunnable]): the chosen payment
 * method and the quantity it pays for. The checkout's view model keeps both for the next payment.
 */
interface ItemSelectionCallback {
    fun onItemSelected(item: PaymentMethods, quantity: Int)
}
