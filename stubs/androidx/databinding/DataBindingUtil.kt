// Stand-in for androidx.databinding.DataBindingUtil: inflates or binds a layout and hands the view to the app's
// generated mapper (com.app.tgtg.DataBinderMapperImpl) for the binding class of that layout.
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.DataBinderMapperImpl

object DataBindingUtil {

    @JvmStatic
    @JvmOverloads
    fun <T : i_2> inflate(
        inflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        bindingComponent: Any? = null,
    ): T {
        val useChildren = parent != null && attachToParent
        val startChildren = if (useChildren) parent!!.childCount else 0
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Attached to the parent, inflate returns the parent: the layout's root is the first new child.
        val root = if (useChildren) parent!!.getChildAt(startChildren) else view
        return bind(bindingComponent, root, layoutId)
    }

    @JvmStatic
    fun <T : i_2> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        return bind(null, content.getChildAt(content.childCount - 1), layoutId)
    }

    /** The binding of [root], an inflated [layoutId]; a view already bound keeps its binding. */
    @JvmStatic
    fun <T : i_2> bind(bindingComponent: Any?, root: View, layoutId: Int): T {
        @Suppress("UNCHECKED_CAST")
        (root.getTag(com.app.tgtg.R.id.dataBinding) as? i_2)?.let { return it as T }
        val binding = DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId)
            ?: throw IllegalArgumentException("No binding for layout " + root.resources.getResourceName(layoutId))
        @Suppress("UNCHECKED_CAST")
        return binding as T
    }
}
