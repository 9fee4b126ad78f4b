package app.ui2

/** How much of an item's view must be on screen for the item to count as seen: any part, or all of it. */
enum class VisibilityMode { PARTIAL, FULL }
