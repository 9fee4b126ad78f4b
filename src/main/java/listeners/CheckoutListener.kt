package listeners

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * A screen that shows one item and opens its checkout sheets: the payment-method sheet, the Adyen
 * sheet and the payment sheet, each for [BasicItem] with the reference it was opened from. It also
 * closes the payment sheet when asked.
 */
interface CheckoutListener {
    fun showPaymentMethod(item: BasicItem, reference: String?)

    fun dismissPaymentFragment()

    fun showAdyenCheckout(item: BasicItem, reference: String?, isNonceIssuedForFuturePayment: Boolean)

    fun showPaymentSheet(item: BasicItem, reference: String?)
}
