package app.checkout.payment

/** The payment was paid and its order [orderId] can be opened. */
class PaymentSuccessState(val orderId: String) : PaymentAction()

/** The provider or the backend refused the payment; [reason] is the backend's failure reason. */
class PaymentFailedState(val reason: String?) : PaymentAction()

/** The payment stayed pending longer than the view model's payment timeout. */
object TimeOutFailureSerializer : PaymentAction()

/** The user gave up the payment at the provider. */
object UserAboratedState : PaymentAction()
