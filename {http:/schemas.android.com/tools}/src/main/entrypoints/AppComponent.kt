package entrypoints

/** The application's singleton component, as the application holds it. */
interface AppComponent
