package itemmodule

/**
 * The screen hosting the item modules (the item screen); handed to the info module when an item
 * is bound.
 */
interface ItemViewHost
