package database

/** A role of the application. */
interface DatabaseProvider
