package app.itemview

/**
 * Where an item screen was opened from; its name travels as the item screen's "enter_from" extra.
 */
enum class Event {
    /** The "More from this store" list of a store page. */
    STORE,
}
