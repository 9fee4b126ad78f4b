/*
 * Adapts an IntervalListBuilder for a lazy layout. The item count comes from its interval list,
 * keys come from keyIndexMap with the builder as fallback, and e composes one item.
 */
package app.lazy

import app.ui.lazy.m0_2

import o0.z1_2

class LazyItemProvider(
    @JvmField val state: d0.j0_2,
    @JvmField val intervalContent: IntervalListBuilder,
    keyIndexMap: m0_2,
) : e0.q_2 {

    @JvmField
    val keyIndexMap: e0.s_2 = keyIndexMap

    override fun a(): Int = intervalContent.t0().b

    override fun b(i: Int): Any {
        return keyIndexMap.b(i) ?: intervalContent.u0(i)
    }

    override fun c(key: Any): Int = keyIndexMap.c(key)

    override fun d(i: Int): Any? = intervalContent.s0(i)

    override fun e(index: Int, key: Any, composer: o0.i_2, changed: Int) {
        val composerImpl = composer as o0.x_2
        composerImpl.c0(1493551140)
        // changed is shifted three bits left into 0x70 and combined with a fixed 0xe08; for
        // example, changed 6 gives 48, so 0xe38.
        kotlin.jvm.internal.p_2.h(
            key,
            index,
            this.state.r,
            ak.b_2.y(composerImpl, 726189336, c0.k_2(this, index, 1)),
            composerImpl,
            ((changed shl 3) and 0x70) or 0xe08,
        )
        val scope: z1_2? = composerImpl.w()
        if (scope != null) {
            scope.d = c0.l_2(index, changed, 1, this, key)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        // Only intervalContent decides equality and hash, so providers that differ in state or
        // keyIndexMap compare equal.
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int = intervalContent.hashCode()
}
