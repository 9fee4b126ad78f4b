package app.itemdetails

/** The component type through which the promotion fragment is injected. */
interface PromotionFragment_GeneratedInjector
