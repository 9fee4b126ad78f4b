package app.payment.detail

/** The component type through which the payment detail activity is injected. */
interface PaymentDetailActivityInjector
