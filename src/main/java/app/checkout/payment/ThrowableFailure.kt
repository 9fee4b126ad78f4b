/*
 * Failure action carrying a Throwable, whose serializer must come from the format's contextual
 * module.
 */
package app.checkout.payment

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public class ThrowableFailure(@Contextual public val throwable: Throwable) : PaymentAction() {
   public companion object {
      /**
       * With a null fallback, encoding fails unless a Throwable serializer is registered.
       */
      @JvmField
      public val childSerializers: Array<KSerializer<*>> = arrayOf(ContextualSerializer(Throwable::class, null, emptyArray()))
   }
}
