// The Compose runtime's composableLambdaInstance under the minified holder app.ui.compose.ComposeLambdaHolder calls
// (block, tracked, key): it builds the runtime's own lambda and wraps it as composition.ComposeLambda.
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import composition.ComposeLambda

object ComposableLambdas {
    /** Compose's own lambda of [block] under [key], tracked or not. */
    @JvmStatic
    fun composableLambdaInstance(block: Any, tracked: Boolean, key: Int): ComposeLambda =
        ComposeLambda(composableLambdaInstance(key, tracked, block))

    /**
     * The runtime's composableLambda(block, tracked, key) for [block] written for the stand-in composer
     * (app.ui.screens.ScreenContent), as ComposeView.setContent takes it: Compose's own lambda under [key] runs [block]
     * on a stand-in composer over Compose's (o0.HostedComposer).
     */
    @JvmStatic
    fun composableLambda(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit {
        val lambda = composableLambdaInstance(key, tracked, o0.HostedContent(block))
        return { lambda(currentComposer, 0) }
    }
}
