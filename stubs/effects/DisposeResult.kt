// Stand-in for an R8-merged DisposableEffectResult lambda (kind, captured): kind 4 disposes a composition, kind 6 runs
// the dispose work of a platform handle.
package effects

import androidx.compose.ui.platform.h1_2
import runtime.CompositionHandle
import runtime.EffectResult

class DisposeResult(private val kind: Int, private val captured: Any?) : EffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (captured as CompositionHandle).dispose()
            else -> (captured as h1_2).a.invoke()
        }
    }
}
