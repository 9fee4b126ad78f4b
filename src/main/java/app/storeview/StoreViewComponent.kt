package app.storeview

/** The component type through which the store view activity is injected. */
interface StoreViewComponent
