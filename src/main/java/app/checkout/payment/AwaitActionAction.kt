/*
 * Wraps an Adyen AwaitAction as a PaymentAction whose action field uses contextual serialization.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.payments.response.AwaitAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class AwaitActionAction(@Contextual val action: AwaitAction) : PaymentAction()
