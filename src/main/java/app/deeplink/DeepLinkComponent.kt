package app.deeplink

/** The component type through which the deep link activity is injected. */
interface DeepLinkComponent
