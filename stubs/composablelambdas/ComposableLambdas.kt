// Stand-in for the Compose runtime's composableLambda under the name the app's compiled lambdas call.
package composablelambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** Compose's remembered, tracked lambda of [block] under [key]. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
