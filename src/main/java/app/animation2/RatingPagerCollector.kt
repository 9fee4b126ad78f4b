package app.animation2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's merged flow collectors on a captured target; [kind] picks which. Kind 7: the rating questions pager
 * (f0.g0_2) may be swiped while the collected flag is true.
 */
class d0_2(@JvmField val kind: Int, @JvmField val target: Any?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (kind) {
            7 -> (target as f0.g0_2).userScrollEnabled = value
        }
    }
}
