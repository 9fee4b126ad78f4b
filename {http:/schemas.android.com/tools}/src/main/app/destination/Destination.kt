package app.destination

/**
 * Where a link or contact row leads: a web page ([WebDestination], [CareersDestination]) or a
 * contact entry ([DataDestination]).
 */
sealed class Destination
