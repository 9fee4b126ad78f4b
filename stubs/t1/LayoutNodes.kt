// Plain stand-ins for minified androidx.compose.ui.node classes (package t1): m1_2 = SemanticsModifierNode (X =
// clears descendants' semantics, Z = merges them, G = applies its semantics), k_2 = DelegatingNode (p = its first
// delegate), c0_2 = UsageByParent, h0_2 and j0_2 = the lookahead and measure pass delegates of a layout node, m0_2 =
// a node coordinator (k0 = its measure result), w0_2 = a node that draws on a canvas, LayoutNodeLayoutDelegate = the
// layout state of a node. Nothing here measures or places: the first commit's walks run over these fields.
package t1

import androidx.compose.ui.node.a_2

interface m1_2 {
    fun X(): Boolean

    fun Z(): Boolean

    fun G(configuration: x1.i_2)
}

open class k_2 : z0.l_2() {
    @JvmField
    var p: z0.l_2? = null
}

enum class c0_2 { InMeasureBlock, InLayoutBlock, NotUsed }

/** The alignment lines' use by the parent's layout, which c1.g_2's lambdas update around a pass. */
interface AlignmentLinesOwner {
    var usedDuringParentLayout: Boolean
    var previousUsedDuringParentLayout: Boolean
}

/** The layout state of node [a]: i and j = the next place order of its lookahead and measure passes. */
class LayoutNodeLayoutDelegate(@JvmField val a: a_2) {
    @JvmField
    var i: Int = 0

    @JvmField
    var j: Int = 0

    @JvmField
    var o: h0_2? = null

    @JvmField
    val n: j0_2 = j0_2(this)
}

/** A pass delegate: h = the previous place order, i = this pass's (Int.MAX_VALUE while unplaced). */
abstract class PassDelegate : AlignmentLinesOwner {
    override var usedDuringParentLayout: Boolean = false
    override var previousUsedDuringParentLayout: Boolean = false

    @JvmField
    var h: Int = Int.MAX_VALUE

    @JvmField
    var i: Int = Int.MAX_VALUE

    /** Marks this node not placed (c0 = markNodeAndSubtreeAsNotPlaced); its children follow. */
    var placed: Boolean = false

    abstract fun c0()
}

class h0_2(@JvmField val w: LayoutNodeLayoutDelegate) : PassDelegate() {
    @JvmField
    var j: c0_2 = c0_2.NotUsed

    override fun c0() {
        placed = false
        w.a.w().let { children -> for (k in 0 until children.d) (children.b[k] as a_2).A.o?.c0() }
    }

    /** forEachChildAlignmentLinesOwner. */
    fun F(block: Function1<Any?, Unit>) {
        val children = w.a.w()
        for (k in 0 until children.d) (children.b[k] as a_2).A.o?.let(block)
    }
}

class j0_2(@JvmField val y: LayoutNodeLayoutDelegate) : PassDelegate() {
    @JvmField
    var l: c0_2 = c0_2.NotUsed

    override fun c0() {
        placed = false
        y.a.w().let { children -> for (k in 0 until children.d) (children.b[k] as a_2).A.n.c0() }
    }

    fun F(block: Function1<Any?, Unit>) {
        val children = y.a.w()
        for (k in 0 until children.d) block((children.b[k] as a_2).A.n)
    }
}

/** A node coordinator: k0() = its measure result, whose e() places the children. */
interface m0_2 {
    fun k0(): MeasureResult

    interface MeasureResult {
        fun e()
    }
}

interface w0_2 {
    fun v0(canvas: e1.p_2)
}
