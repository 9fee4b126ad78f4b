package app.ui.binding

import android.view.View
import android.view.ViewGroup

/**
 * Binding of a simple layout: its root and one child read by the caller ([description]); the
 * same view may fill both. [layoutId] tells the layouts apart.
 */
class LinearBinding<V : View>(
    @JvmField val layoutId: Int,
    @JvmField val rootView: ViewGroup,
    @JvmField val description: V,
) : m5.a_2 {
    override val root: View get() = rootView
}
