package viewutil

import android.view.View

/** Child-view lookups of the hand-written view bindings. */
object ViewFinder {
    /** The view with [id] among the children of [rootView] (searched child by child), or null. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = qj.b_2.P<View>(rootView, id)
}
