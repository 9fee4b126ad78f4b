package overview

import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload

/** The screen behind an order overview, told which payment provider the user picked and what it asks next. */
interface OverviewActionListener {
    fun onProviderSelected(provider: PaymentProvider, token: Action?, paymentContext: SatispayPayload?)
}
