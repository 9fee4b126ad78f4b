package injection

/** Entry point through which the application is injected. */
interface ApplicationEntryPoint
