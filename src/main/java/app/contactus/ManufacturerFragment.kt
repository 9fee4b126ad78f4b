package app.contactus

/** The component type through which the contact us activity is injected. */
interface ManufacturerFragment
