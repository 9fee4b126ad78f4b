package app.checkout.overview

import com.app.tgtg.model.remote.item.response.BasicItem

/** A screen that opens the checkout dialogs for an item and closes the payment dialog again. */
interface OverviewCallbacks {
    fun showSelectionDialog(item: BasicItem, enterFrom: String?, isDonation: Boolean)

    fun showReservationDialog(item: BasicItem, enterFrom: String?)

    fun showSurpriseDialog(item: BasicItem, enterFrom: String?)

    fun dismissPaymentDialog()
}
