package app.browse.list

import app.browse.BrowseFragment

/**
 * Mode 0 resets the list; other modes ask the parent BrowseFragment to retry.
 */
class BrowseAction(private val fragment: FragmentBrowseList,private val mode: Int) : () -> Unit {
    private fun performAction() {
        when(mode){
            0 ->{fragment.resetList()}
            else ->{(fragment.parentFragment as? BrowseFragment)?.onRetry()}
        }

    }
    override fun invoke() { performAction() }

    /** True for the empty page's action (BrowseObserver), which asks the parent to load again. */
    val retriesParent: Boolean get() = mode != 0

}
