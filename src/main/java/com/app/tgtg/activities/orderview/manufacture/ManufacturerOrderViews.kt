package com.app.tgtg.activities.orderview.manufacture

import app.checkout.overview.LoadingPopup
import com.adyen.checkout.issuerlist.SwitchingObserver

/**
 * Shows each order the view model loads through the order observer ([SwitchingObserver] 7): the
 * status, the tracking buttons, the details, price, rating and address rows, and for a cancelled
 * order the cancellation, the refund and its expected day.
 */
internal fun ManufacturerOrderActivity.setupViews() {
    viewModel.orderLiveData.observe(this, SwitchingObserver(7, this))
}

/** The loading overlay under the name the order observer uses. */
fun ManufacturerOrderActivity.getToolbarHolder(): LoadingPopup = toolbarHolder
