package config

/** A role of the application. */
interface ConfigurationProvider
