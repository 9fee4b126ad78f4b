package app.ui

/** The component type through which the money saved activity is injected. */
interface MoneySavedComponent
