// Stand-ins for Compose UI's vector tree as a vector painter drives it: the tree (VectorTree) with its root group, its
// viewport, its dirty flag and the callback that asks for a redraw, the colour filter the vector brings (none here),
// and the applier that the vector's composition emits its nodes into (VectorNodeApplier). The stand-in composition
// emits no nodes, so the root group holds none and drawing the tree draws nothing.
package ui.bridge

import drawing.DrawingScope
import paint.ColorTint
import runtime.SnapshotState

class VectorTree {
    var invalidateCallback: () -> Unit = {}
    var viewportWidth: Float = 0f
    var viewportHeight: Float = 0f
    var isDirty: Boolean = true
    val intrinsicColorFilter: SnapshotState<ColorTint?> = SnapshotState(null)

    /** The root group: a change to it marks the tree dirty and asks for a redraw. */
    val root = VectorGroup {
        isDirty = true
        invalidateCallback.invoke()
    }

    /** Draws the root group's nodes with [alpha] and [colorFilter]; the tree is clean afterwards. */
    fun draw(scope: DrawingScope, alpha: Float, colorFilter: ColorTint?) {
        isDirty = false
    }
}

/** A named group of vector nodes; [invalidate] tells its tree that it changed. */
class VectorGroup(private val onInvalidate: () -> Unit) {
    var name: String = ""

    fun invalidate() {
        onInvalidate()
    }
}

class VectorNodeApplier(@JvmField val root: VectorGroup)
