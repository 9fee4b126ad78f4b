/*
 * Wraps a ThreeDSecureObject as a PaymentAction encoded by ThreeDsSerializer.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.ThreeDSecureObject
import kotlinx.serialization.Serializable

@Serializable(with = ThreeDsSerializer::class)
class ThreeDSecureAction(val obj: ThreeDSecureObject) : PaymentAction()
