package handlers

/** A shared handler told apart by its [index]. */
class IndexedHandler(val index: Int)
