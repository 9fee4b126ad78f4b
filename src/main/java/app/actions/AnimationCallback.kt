package app.actions

/**
 * Click listener of the discover lists: it receives what was tapped (the card view, or the bound
 * store) and decides what to open.
 */
fun interface AnimationCallback {
    fun onAction(value: Any?)

    /** A tapped item (a flash sale's heart): handled as [onAction]. */
    fun onItemClick(item: Any?) = onAction(item)
}
