package app.optin

/** The component type through which the opt-in activity is injected. */
interface OptInComponent
