package legal

/** The component type through which the legal activity is injected. */
interface LegalActivityInjector
