package app.map

/** The map the location picker is set up on once it is loaded (UiCallback kind 2). */
typealias LocationResult2 = MapAdapter
