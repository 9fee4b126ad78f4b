package viewlookup

import android.view.View
import android.view.ViewGroup

/**
 * Child-view lookups for hand-written view bindings: the id is searched below each direct child
 * of the root (the root itself is skipped, as in the view-binding library's findChildViewById),
 * and null means it is absent.
 */
object ViewLookup {

    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? {
        val group = root as? ViewGroup ?: return null
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildView(root: View, id: Int): T? = findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChildById(root: View, id: Int): T? = findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChild(root: View, id: Int): T? = findChildViewById(root, id)
}
