package maps

/** The store page map's settings as they arrive: the store section redraws its map when one does. */
class MapConfig
