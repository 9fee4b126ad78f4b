package app.destination

/**
 * Destination defined by nothing but its URL.
 */
class WebDestination(val url: String) : Destination()
