package app.ui.consent

/** The component type through which the tracking consent activity is injected. */
interface TrackingConsentActivityInjector
