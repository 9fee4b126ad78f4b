// Stand-in for Compose UI's minified view factory holder (m_2), the holder that a composable hosting an Android view
// keeps: the view its factory builds (w), the blocks run on update, reset and release, and the layout node that
// places it. The view's saved state is registered in the saveable state registry under the composite key, restored
// from it when the holder is built again, and taken out of it on release (k).
package app.compose.interop

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class m_2(
    context: Context,
    factory: kotlin.jvm.functions.Function1<Any?, Unit>,
    @JvmField val parentContext: CompositionContext?,
    private val registry: SaveableStateRegistry?,
    compositeKeyHash: Int,
) : FrameLayout(context) {
    /** The hosted view, as the factory builds it for [context]. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val w: View = (factory as (Any?) -> Any?).invoke(context) as View

    private var update: (View) -> Unit = {}
    private var reset: (View) -> Unit = {}
    private var release: (View) -> Unit = {}

    val updateBlock: (View) -> Unit get() = update
    val resetBlock: (View) -> Unit get() = reset
    val releaseBlock: (View) -> Unit get() = release

    /** The modifier and density of the composable that hosts the view, kept as given. */
    private var hostModifier: z0.m_2? = null
    private var hostDensity: l2.b_2? = null

    /** The node that places the hosted view; [viewholders.CoroutineLaunchers.viewHolderOf] finds this holder by it. */
    val layoutNode: androidx.compose.ui.node.a_2 = HolderNode(this)

    class HolderNode(@JvmField val holder: m_2) : androidx.compose.ui.node.a_2()

    /** The block run on the hosted view when its state changes: run at once on the view. */
    fun setUpdateBlock(block: kotlin.jvm.functions.Function1<Any?, Unit>) {
        update = { view -> block.invoke(view) }
        update(w)
    }

    fun setResetBlock(block: kotlin.jvm.functions.Function1<Any?, Unit>) {
        reset = { view -> block.invoke(view) }
    }

    fun setReleaseBlock(block: kotlin.jvm.functions.Function1<Any?, Unit>) {
        release = { view -> block.invoke(view) }
    }

    fun setModifier(modifier: z0.m_2) {
        hostModifier = modifier
    }

    fun setDensity(density: l2.b_2) {
        hostDensity = density
    }

    /** The lifecycle that the hosted view's tree sees. */
    fun setLifecycleOwner(owner: androidx.lifecycle.LifecycleOwner) {
        setViewTreeLifecycleOwner(owner)
    }

    /** The saved state registry that the hosted view's tree sees. */
    fun setSavedStateRegistryOwner(owner: androidx.savedstate.SavedStateRegistryOwner) {
        setViewTreeSavedStateRegistryOwner(owner)
    }

    private val stateKey = compositeKeyHash.toString()
    private var stateEntry: SaveableStateRegistry.Entry? = null

    init {
        addView(w)
        @Suppress("UNCHECKED_CAST")
        (registry?.consumeRestored(stateKey) as? SparseArray<Parcelable>)?.let { w.restoreHierarchyState(it) }
        val saveState = ViewStateAction(this, 0)
        stateEntry = registry?.registerProvider(stateKey) { saveState.invoke() }
    }

    companion object {
        /** Takes the hosted view's state out of the registry: nothing saves it any more. */
        @JvmStatic
        fun k(holder: m_2) {
            holder.stateEntry?.unregister()
            holder.stateEntry = null
        }
    }
}
