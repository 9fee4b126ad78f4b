package app.dranonia

/** The component type through which the CO2e saved activity is injected. */
interface DranoNiaComponent
