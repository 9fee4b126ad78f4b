package splash

/** The component type through which the splash activity is injected. */
interface SplashComponent
