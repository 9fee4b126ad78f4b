package checkout

import app.checkout.ui.EmbeddedCheckoutFragment
import app.identity.IdentityDialog
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The checkout sheet a flash-sale item's reserve button opens (tag "CHECKOUT"): the item screen's
 * purchase sheet, with where the user came from, the payment return URL and the list it was opened from.
 */
object IdentityCheckoutDialog {

    @JvmStatic
    fun newInstance(item: BasicItem, enterFrom: String?, returnUrl: String, fillerType: String?): EmbeddedCheckoutFragment =
        IdentityDialog.newPurchase(item, enterFrom, returnUrl, fillerType)
}
