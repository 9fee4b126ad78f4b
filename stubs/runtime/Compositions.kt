// Stand-ins for the Compose runtime pieces that a vector painter drives by hand: the composer of a restart group
// (ComposerCore; ComposerApi is its public face), the scope that re-runs the group (RestartScope), a value held as
// snapshot state (SnapshotState), and the composition of a vector's own tree (Compositions.create). The stand-in
// composer never recomposes, so it hands back no restart scope, and the vector's composition keeps its content
// without composing it (no composer here emits nodes).
package runtime

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

interface ComposerApi

open class ComposerCore : ComposerApi {
    fun startRestartGroup(key: Int) {}

    fun endRestartGroup(): RestartScope? = null
}

class RestartScope {
    var updateBlock: ((Any?, Any?) -> Any?)? = null
}

class SnapshotState<T>(initial: T) {
    var value: T by mutableStateOf(initial)
}

object Compositions {
    @JvmStatic
    fun create(applier: Any?, parentContext: Any?): CompositionHandle = VectorComposition()

    private class VectorComposition : CompositionHandle {
        private var disposed = false
        private var content: Any? = null

        override fun isDisposed(): Boolean = disposed

        override fun dispose() {
            disposed = true
            content = null
        }

        override fun setContent(content: Any?) {
            this.content = content
        }
    }
}
