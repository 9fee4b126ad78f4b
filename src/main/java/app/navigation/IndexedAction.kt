package app.navigation

/** One of the navigator's fixed actions, told apart by [index]: 0 is the primary action, 1 the secondary one. */
class IndexedAction(val index: Int)
