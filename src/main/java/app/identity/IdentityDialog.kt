package app.identity

import android.os.Bundle
import app.checkout.ui.EmbeddedCheckoutFragment
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Builds the checkout bottom sheet an item screen shows (tag "CHECKOUT"). Every variant carries the
 * item, where the user came from and the payment return URL; EmbeddedCheckoutFragment reads them as
 * "item", "enter_from" and "return_url" and closes itself when the item or URL is missing.
 */
object IdentityDialog {

    /** The buy button of the item screen; fillerType tells which list the item was opened from. */
    @JvmStatic
    fun newPurchase(item: BasicItem, enterFrom: String?, returnUrl: String, fillerType: String?): EmbeddedCheckoutFragment =
        create(item, enterFrom, returnUrl).also { fragment ->
            fragment.requireArguments().putString("fillerType", fillerType)
        }

    /** A donation selection always enters as "donation", which makes the sheet a donation checkout. */
    @JvmStatic
    /** The checkout of a donation, as the donation screen builds it. */
    fun create(item: BasicItem, enterFrom: String?, returnUrl: String, fillerType: String?): EmbeddedCheckoutFragment =
        newPurchase(item, enterFrom, returnUrl, fillerType)

    fun newSelection(item: BasicItem, enterFrom: String?, returnUrl: String, isDonation: Boolean): EmbeddedCheckoutFragment =
        create(item, if (isDonation) "donation" else enterFrom, returnUrl)

    @JvmStatic
    fun newReservation(item: BasicItem, enterFrom: String?, returnUrl: String): EmbeddedCheckoutFragment =
        create(item, enterFrom, returnUrl)

    @JvmStatic
    fun newSurprise(item: BasicItem, enterFrom: String?, returnUrl: String): EmbeddedCheckoutFragment =
        create(item, enterFrom, returnUrl)

    private fun create(item: BasicItem, enterFrom: String?, returnUrl: String): EmbeddedCheckoutFragment {
        val args = Bundle()
        args.putParcelable("item", item)
        args.putString("enter_from", enterFrom)
        args.putString("return_url", returnUrl)
        val fragment = EmbeddedCheckoutFragment()
        fragment.arguments = args
        return fragment
    }
}
