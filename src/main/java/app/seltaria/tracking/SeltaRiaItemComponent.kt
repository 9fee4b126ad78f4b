package app.seltaria.tracking

/** The component type through which the flash sale item activity is injected. */
interface SeltaRiaItemComponent
