package app.checkout.overview

import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload

/** A screen that takes the next payment step (an Adyen action or a Satispay payload) to its checkout. */
interface OverviewNavigator {
    fun onPaymentAction(provider: PaymentProvider, adyenAction: Action?, satispayAction: SatispayPayload?)
}
