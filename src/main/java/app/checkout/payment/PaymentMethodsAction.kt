/*
 * Wraps a PaymentMethods model as a PaymentAction and carries no Serializable annotation.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods

class PaymentMethodsAction(val method: PaymentMethods) : PaymentAction() {
}
