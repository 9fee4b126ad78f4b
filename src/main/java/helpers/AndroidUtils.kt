package helpers

import android.os.Bundle
import android.view.View
import viewlookup.ViewLookup

/** Android helpers of the view models. */
object AndroidUtils {

    /** A bundle holding the given key/value pairs. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The view with [id] below the children of [root] (hand-written view bindings); null when absent. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewLookup.findChildViewById(root, id)
}
