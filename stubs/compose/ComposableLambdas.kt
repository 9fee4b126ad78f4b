// The Compose runtime's composableLambdaInstance under the minified holder the app's Java lambda holders call.
package compose

import androidx.compose.runtime.internal.composableLambdaInstance
import lambda.ComposeLambda

object ComposableLambdas {
    /** Compose's own lambda of [block] under [key], tracked or not. */
    @JvmStatic
    fun composableLambda(block: Any, tracked: Boolean, key: Int): ComposeLambda =
        ComposeLambda(composableLambdaInstance(key, tracked, block))
}
