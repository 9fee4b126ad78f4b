/*
 * Paints a vector image whose node tree is built by a child composition. setContent updates the
 * tree root's name and viewport, creates or reuses a composition that applies nodes to that root,
 * and registers itself to run again on recomposition. onDraw draws the tree with the stored alpha
 * and color filter, mirroring it for right-to-left layouts when autoMirror is set. Size, mirroring
 * and invalidation are held as snapshot state, so writes to them are seen by readers of that
 * state.
 */
package ui.bridge

import callbacks.PainterCallback
import drawing.DrawingScope
import functions.ContentBlock
import geometry.Dimensions
import lambdas.ComposableLambdas
import paint.ColorTint
import painting.BasePainter
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.CompositionHandle
import runtime.Compositions
import runtime.SnapshotState
import state.ComposeHelpers
import unit.Direction
import vectorui.RenderLambda

class VectorPainter : BasePainter() {
    var composition: CompositionHandle? = null
    var colorFilter: ColorTint? = null
    val sizeState: SnapshotState<Dimensions> = ComposeHelpers.createState(Dimensions(Dimensions.UNSPECIFIED))
    val autoMirror: SnapshotState<Boolean> = ComposeHelpers.createState(false)
    /**
     * The tree gets a callback holding this painter, and setContent fires it whenever a viewport
     * dimension changes.
     */
    val group: VectorTree = VectorTree().also { it.invalidateCallback = PainterCallback(13, this) }
    val invalidated: SnapshotState<Boolean> = ComposeHelpers.createState(true)
    var alpha: Float = 1.0f

    /**
     * Returns true after storing the value, which onDraw then passes to the tree.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorTint?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun intrinsicSize(): Long = sizeState.value.packedValue

    override fun onDraw(parent: DrawingScope) {
        var cf = colorFilter
        val vector = group
        // An explicit color filter takes precedence; otherwise the tree's intrinsic filter is
        // used, which may be null.
        if (cf == null) {
            cf = vector.intrinsicColorFilter.value as ColorTint?
        }
        if (autoMirror.value && parent.layoutDirection == Direction.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts
            val center = parent.center()
            val context = parent.drawContext()
            val previousSize = context.currentSize()
            // Canvas state is saved before the flip and restored after it, and the recorded size
            // is put back, so later drawing is not mirrored.
            context.canvas().save()
            context.transform.scale(-1.0f, 1.0f, center)
            vector.draw(parent, alpha, cf)
            context.canvas().restore()
            context.updateSize(previousSize)
        } else {
            vector.draw(parent, alpha, cf)
        }
        // The flag is cleared after each draw and written only when set, which avoids a needless
        // state write.
        if (invalidated.value) {
            invalidated.value = false
        }
    }

    fun setContent(name: String, viewportWidth: Float, viewportHeight: Float, content: ContentBlock, composer: ComposerApi, stamp: Int) {
        val composerCore = composer as ComposerCore
        composerCore.startRestartGroup(1264894527)
        val vector = group
        val root = vector.root
        root.name = name
        // The root is invalidated on every call, even when nothing else changed.
        root.invalidate()
        // Each dimension that differs marks the tree dirty and fires its callback separately, so
        // changing both width and height fires it twice.
        if (vector.viewportWidth != viewportWidth) {
            vector.viewportWidth = viewportWidth
            vector.isDirty = true
            vector.invalidateCallback.invoke()
        }
        if (vector.viewportHeight != viewportHeight) {
            vector.viewportHeight = viewportHeight
            vector.isDirty = true
            vector.invalidateCallback.invoke()
        }
        val parentContext = ComposeHelpers.rememberContext(composerCore)
        var comp = composition
        // The composition is reused across calls unless it is missing or already disposed.
        if (comp == null || comp.isDisposed()) {
            comp = Compositions.create(VectorNodeApplier(root), parentContext)
        }
        composition = comp
        comp.setContent(ComposableLambdas.create(RenderLambda(content, 6, this), true, -1916507005))
        // Disposable effect keyed on the composition, whose disposal result comes from
        // ActionLambda case 0.
        ComposeHelpers.disposableEffect(comp, ActionLambda(0, comp), composerCore)
        val scope = composerCore.endRestartGroup()
        // A null scope leaves nothing to restart; otherwise recomposition repeats this call
        // through ContentLambda.
        if (scope != null) {
            scope.updateBlock = ContentLambda(this, name, viewportWidth, viewportHeight, content, stamp)
        }
    }
}
