/*
 * Function0 that builds a new ObjectSerializer on every call, with TimeOutFailureSerializer as its
 * single instance, encoded as an empty structure and returned on decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

public object TimeOutFailureFactory : Function0<KSerializer<*>> {
   public override operator fun invoke(): KSerializer<*> {
      return ObjectSerializer(
         "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.TimeOut",
         TimeOutFailureSerializer,
         arrayOf()
      )
   }
}
