package app.common

/** How Discover's results are shown when the main screen opens: as a list or on the map. */
enum class MapListMode {
    LIST,
    MAP,
}
