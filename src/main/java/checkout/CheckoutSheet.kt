package checkout

import app.checkout.ui.EmbeddedCheckoutFragment
import app.identity.IdentityDialog
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The checkout sheets a flash sale item opens (tag "CHECKOUT"). They are the item screen's sheets:
 * the item, where the user came from and the payment return URL go in as its arguments.
 */
object CheckoutSheet {

    /** The buy sheet; [googlePayEnabled] tells the sheet it may offer Google Pay. */
    @JvmStatic
    fun newInstance(item: BasicItem, enterFrom: String?, returnUrl: String, googlePayEnabled: Boolean): EmbeddedCheckoutFragment =
        IdentityDialog.newReservation(item, enterFrom, returnUrl).also {
            it.requireArguments().putBoolean("google_pay_enabled", googlePayEnabled)
        }

    /** The sheet opened to pay with a wallet. */
    @JvmStatic
    fun newWalletSheet(item: BasicItem, enterFrom: String?, returnUrl: String): EmbeddedCheckoutFragment =
        IdentityDialog.newSurprise(item, enterFrom, returnUrl)

    /** The sheet opened on the payment methods. */
    @JvmStatic
    fun newPaymentSheet(item: BasicItem, enterFrom: String?, returnUrl: String): EmbeddedCheckoutFragment =
        IdentityDialog.newReservation(item, enterFrom, returnUrl)
}
