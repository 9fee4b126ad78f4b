// Stand-ins for the minified pieces of foundation's scroll state that app/ui3/ListScrollState names in its own package:
// the mutate priority, and the merged lambda of its two scroll flags (kind 3: forward, kind 2: backward).
package app.ui3

typealias MutationPriority = androidx.compose.foundation.MutatePriority

class ScrollFlagLambda(private val state: ListScrollState, private val kind: Int) : () -> Any? {
    /** Forward while the position is below the maximum; backward while it is above 0. */
    override fun invoke(): Any? = when (kind) {
        3 -> state.firstVisibleItemIndex.intValue() < state.maxScroll.intValue()
        else -> state.firstVisibleItemIndex.intValue() > 0
    }
}
