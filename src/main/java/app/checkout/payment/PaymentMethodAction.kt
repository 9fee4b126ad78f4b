/*
 * Wraps an Adyen PaymentMethod as a PaymentAction encoded by MbWayPaymentSerializer, which takes
 * its element serializers from the companion array.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MbWayPaymentSerializer::class)
class PaymentMethodAction(@Contextual val method: PaymentMethod) : PaymentAction() {
    /**
     * ContextualSerializer has no fallback here, so encoding fails unless the format's serializers
     * module registers PaymentMethod.
     */
    companion object {
        /** The element serializers that [MbWayPaymentSerializer] encodes "method" with. */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ContextualSerializer(PaymentMethod::class, null, emptyArray()))
    }
}
