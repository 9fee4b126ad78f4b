/*
 * Failure action carrying only a string payload.
 */
package app.checkout.payment

import kotlinx.serialization.Serializable

@Serializable
public class MessageFailure(public val payload: String) : PaymentAction() {
   public companion object
}
