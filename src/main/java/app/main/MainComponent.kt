package app.main

/** The component type through which the main activity is injected. */
interface MainComponent
