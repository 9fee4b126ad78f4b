package app.activity

/** The component type through which the order list activity is injected. */
interface OrderListActivityInjector
