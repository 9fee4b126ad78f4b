package app.di

/** Entry point of the singleton component. */
interface SpecificService
