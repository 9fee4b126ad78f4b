/*
 * Payment action wrapping a provider PaymentMethod, converted by IdealPaymentSerializer.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = IdealPaymentSerializer::class)
public class IdealPayment(@Contextual public val method: PaymentMethod) : PaymentAction() {
   public companion object {
      /**
       * Shared with the serializer; the contextual entry finds PaymentMethod's serializer in the
       * format's module at runtime, failing when none is registered.
       */
      @JvmField
      public val childSerializers: Array<KSerializer<*>> = arrayOf(ContextualSerializer(PaymentMethod::class, null, emptyArray()))
   }
}
