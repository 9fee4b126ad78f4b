package overview

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The screen behind an order overview: opens the checkout sheets for the item and closes the
 * embedded payment sheet when the overview asks.
 */
interface OverviewListener {
    fun onCheckoutRequested(item: BasicItem, billingPayload: String?, googlePayEnabled: Boolean)

    fun onWalletRequested(item: BasicItem, billingPayload: String?)

    fun onPaymentSheetRequested(item: BasicItem, billingPayload: String?)

    fun dismissPaymentSheet()
}
