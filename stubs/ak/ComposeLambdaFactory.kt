// Stand-in for the minified Compose runtime factory ak.ComposeLambdaFactory (composableLambdaInstance) that the rating's
// Java lambda holders call: Compose's own composable lambda of a block under a key, tracked or not.
package ak

import androidx.compose.runtime.internal.composableLambdaInstance
import v0.ComposeLambda

object ComposeLambdaFactory {
    @JvmStatic
    fun create(block: Any, tracked: Boolean, key: Int): ComposeLambda = ComposeLambda(composableLambdaInstance(key, tracked, block))
}
