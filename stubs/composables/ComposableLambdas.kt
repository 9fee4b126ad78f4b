// The Compose runtime's composableLambdaInstance under the minified holder app.ui.compose.ComposeLambdaHolder calls
// (block, tracked, key): it builds the runtime's own lambda and wraps it as composition.ComposeLambda.
package composables

import androidx.compose.runtime.internal.composableLambdaInstance
import composition.ComposeLambda

object ComposableLambdas {
    /** Compose's own lambda of [block] under [key], tracked or not. */
    @JvmStatic
    fun composableLambdaInstance(block: Any, tracked: Boolean, key: Int): ComposeLambda =
        ComposeLambda(composableLambdaInstance(key, tracked, block))
}
