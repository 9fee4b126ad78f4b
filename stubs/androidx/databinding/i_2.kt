// Stand-in for the minified androidx.databinding.ViewDataBinding (androidx.databinding.i_2), base of the
// layout bindings in app/ui/binding: maps the layout's views into slots (T0 = mapBindings), keeps the dirty
// state through the subclass's M0/P0/R0 (executeBindings/hasPendingBindings/invalidateAll) and runs pending
// bindings on the main thread (W0 = requestRebind, N0 = executePendingBindings).
package androidx.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

abstract class i_2(
    @JvmField val localFieldCount: Int,
    private val rootView: View,
    @JvmField val bindingComponent: Any?,
) : m5.a_2 {

    /** The binding that includes this one (mContainingBinding); it runs this one's bindings. */
    @JvmField
    var q: i_2? = null

    private var rebindPending = false

    override val root: View
        get() = rootView

    /** executeBindings: writes the bound values to the views. */
    open fun M0() = executeBindings()

    open fun executeBindings() {}

    /** hasPendingBindings. */
    open fun P0(): Boolean = hasPendingBindings()

    open fun hasPendingBindings(): Boolean = false

    /** invalidateAll: marks every value dirty and asks for a rebind. */
    open fun R0() = invalidateAll()

    open fun invalidateAll() {}

    /** onFieldChange of an observed local field. */
    open fun U0(localFieldId: Int, fieldId: Int, field: Any?): Boolean = false

    /** requestRebind: the containing binding rebinds, else the bindings run on the main thread's next turn. */
    fun W0() {
        val containing = q
        if (containing != null) {
            containing.W0()
            return
        }
        synchronized(this) {
            if (rebindPending) return
            rebindPending = true
        }
        Handler(Looper.getMainLooper()).post {
            synchronized(this) { rebindPending = false }
            N0()
        }
    }

    fun requestRebind() = W0()

    /** BaseObservable.notifyPropertyChanged: no property callbacks are registered on these bindings. */
    fun notifyPropertyChanged(fieldId: Int) {}

    /** executePendingBindings. */
    fun N0() {
        val containing = q
        if (containing != null) {
            containing.N0()
            return
        }
        executeBindingsInternal()
    }

    fun executePendingBindings() = N0()

    private fun executeBindingsInternal() {
        if (P0()) {
            M0()
        }
    }

    companion object {
        /**
         * mapBindings: slot 0 is the root view, each view whose id is in [viewsWithIds] goes to its slot, a view
         * tagged "binding_N" to slot N, and an included layout's slot gets the binding its root carries.
         */
        @JvmStatic
        fun T0(root: View, numBindings: Int, includes: a6.w_2?, viewsWithIds: SparseIntArray?): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            mapBindings(root, bindings, includes, viewsWithIds, true)
            return bindings
        }

        private fun mapBindings(
            view: View,
            bindings: Array<Any?>,
            includes: a6.w_2?,
            viewsWithIds: SparseIntArray?,
            isRoot: Boolean,
        ) {
            val tag = view.tag as? String
            var index = -1
            if (isRoot) {
                index = 0
            } else if (tag != null && tag.startsWith("binding_")) {
                index = tag.substring("binding_".length).toIntOrNull() ?: -1
            } else if (viewsWithIds != null && view.id != View.NO_ID) {
                index = viewsWithIds.get(view.id, -1)
            }
            if (index in bindings.indices && bindings[index] == null) {
                bindings[index] = view
            }
            if (view !is ViewGroup) return
            val includedIndexes = if (index >= 0 && includes != null && index < includes.indexes.size) includes.indexes[index] else null
            val includedLayouts = if (includedIndexes != null) includes!!.layouts[index] else null
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (includedIndexes != null && includedLayouts != null) {
                    val childTag = child.tag as? String
                    val which = includedLayouts.indexOfFirst { childTag != null && childTag.startsWith("layout/${it}_") }
                    if (which >= 0) {
                        val slot = includedIndexes[which]
                        if (slot in bindings.indices && bindings[slot] == null) {
                            bindings[slot] = bindingOf(child)
                                ?: DataBindingUtil.bind(null, child, includes!!.layoutIds[index]!![which])
                        }
                        continue
                    }
                }
                mapBindings(child, bindings, includes, viewsWithIds, false)
            }
        }

        /** The binding that an included layout's root carries under the dataBinding tag (null before it is bound). */
        private fun bindingOf(view: View): i_2? = view.getTag(com.app.tgtg.R.id.dataBinding) as? i_2
    }
}
