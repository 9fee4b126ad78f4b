package app.manufacturerabout

/** The component type through which the manufacturer about activity is injected. */
interface ManufacturerAboutComponent
