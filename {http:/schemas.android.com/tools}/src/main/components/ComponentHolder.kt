package components

/** Entry point of the singleton component. */
interface ComponentHolder
