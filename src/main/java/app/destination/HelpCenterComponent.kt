package app.destination

/** The component type through which the help center activity is injected. */
interface HelpCenterComponent
