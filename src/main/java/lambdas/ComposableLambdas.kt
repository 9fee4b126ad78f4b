package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The composable lambdas that the Java holders build once, when they load. */
object ComposableLambdas {
    /** Compose's own lambda of [block] under [key], tracked or not. */
    @JvmStatic
    fun lambdaInstance(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** The same, as a vector painter's content asks for it. */
    @JvmStatic
    fun create(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
