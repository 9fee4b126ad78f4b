package entrypoints

/** Entry point of the singleton component. */
interface BindingProvider
