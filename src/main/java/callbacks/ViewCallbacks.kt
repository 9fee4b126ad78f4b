package callbacks

import app.discover.SearchTitleState

/**
 * Shared one-argument callback: [kind] selects the behaviour and [target] holds the object it
 * works on. Kind 29 (the search screen) keeps the latest list error in a [SearchTitleState]
 * shared with another observer; other kinds do nothing here.
 */
class ViewCallbacks(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            29 -> (target as SearchTitleState).error = value
        }
        return Unit
    }
}
