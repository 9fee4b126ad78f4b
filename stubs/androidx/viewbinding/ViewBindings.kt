// Stand-in for AndroidX's androidx.viewbinding.ViewBindings (artifact not in the build): the child-view lookup of
// generated view bindings.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {

    /** The first view with [id] among [rootView]'s children and their descendants; null when none has it. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
