package app.compose.util

import androidx.compose.runtime.MutableState

/** The flash-sale screen's one-argument lambdas on a state they capture; [kind] picks which. */
class StateLambda(@JvmField val kind: Int, @JvmField val state: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // A tap on the tooltip's scrim: the tooltip goes and is not offered again.
            10 -> app.seltaria.dismissTooltip(state as MutableState<Boolean>)
        }
    }
}
