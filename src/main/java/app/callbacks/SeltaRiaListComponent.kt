package app.callbacks

/** The component type through which the flash sales list activity is injected. */
interface SeltaRiaListComponent
