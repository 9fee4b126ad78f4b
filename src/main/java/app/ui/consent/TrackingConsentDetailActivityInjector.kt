package app.ui.consent

/** The component type through which the tracking consent detail activity is injected. */
interface TrackingConsentDetailActivityInjector
