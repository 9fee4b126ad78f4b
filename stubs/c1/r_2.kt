// Plain stand-ins for minified androidx.compose.ui.platform pieces (package c1): r_2 = a node whose v0() reads the
// value it observes; g_2 = the merged lambdas run on each child's alignment lines around a layout pass (o and r
// clear "used during parent layout" before it, p and s keep it as the previous use after it).
package c1

interface r_2 {
    fun v0(): Any?
}

class g_2 private constructor(private val after: Boolean) : Function1<Any?, Unit> {
    override fun invoke(owner: Any?) {
        val lines = owner as? t1.AlignmentLinesOwner ?: return
        if (after) lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout else lines.usedDuringParentLayout = false
    }

    companion object {
        @JvmField
        val o = g_2(false)

        @JvmField
        val p = g_2(true)

        @JvmField
        val r = g_2(false)

        @JvmField
        val s = g_2(true)
    }
}
