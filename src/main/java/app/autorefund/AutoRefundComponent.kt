package app.autorefund

/** The component type through which the auto refund activity is injected. */
interface AutoRefundComponent
