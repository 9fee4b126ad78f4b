package app.privacy.listeners

/** The component type through which the privacy action activity is injected. */
interface PrivacyActionActivityInjector
