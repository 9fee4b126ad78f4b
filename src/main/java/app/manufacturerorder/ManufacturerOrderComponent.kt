package app.manufacturerorder

/** The component type through which the manufacturer order activity is injected. */
interface ManufacturerOrderComponent
