package app.checkout.payment

import com.app.tgtg.model.remote.payment.ThreeDSecureObject
import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecureAction(val obj: ThreeDSecureObject) : PaymentAction()
