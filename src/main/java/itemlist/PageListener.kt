package itemlist

/**
 * Listener told by [EndlessScrollListener] each time the list scrolls by more than 10 pixels either way.
 */
fun interface PageListener {
    /** Called for each such scroll step. */
    fun onIndexed()
}
