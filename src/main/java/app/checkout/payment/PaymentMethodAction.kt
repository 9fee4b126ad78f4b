package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * PaymentMethod needs a serializer registered in the SerializersModule, or encoding fails.
 */
@Serializable
class PaymentMethodAction(@Contextual val method: PaymentMethod) : PaymentAction()
