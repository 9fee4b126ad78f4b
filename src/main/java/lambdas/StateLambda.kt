package lambdas

import androidx.compose.runtime.MutableIntState

/** The compiled screens' one-argument lambdas on a state they capture; [kind] picks which. */
class StateLambda(@JvmField val kind: Int, @JvmField val state: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A badge tapped on the badges page: its id becomes the selection.
            20 -> (state as MutableIntState).intValue = (p1 as Number).toInt()
        }
    }
}
