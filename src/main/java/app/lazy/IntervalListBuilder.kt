/*
 * Passes itself to content once during construction, before t0 can hand out the intervals list it
 * holds.
 */
package app.lazy

import app.ui.lazy.IntervalList as l0_2

import kotlin.jvm.functions.Function1

class IntervalListBuilder(content: Function1<d0.b0_2, Unit>) : fd.b_2(), d0.b0_2 {
    @JvmField
    var attached: Boolean = false

    @JvmField
    val scrollState: d0.g0_2 = d0.g0_2(this)

    @JvmField
    val intervals: l0_2 = l0_2()

    init {
        content.invoke(this)
    }

    override fun t0(): l0_2 = intervals
}
