package app.inject

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Helpers the generated object graph calls while it builds its bindings. */
object CoroutineLauncher {
    /** A provision method may not return null: fails at once where a binding would. */
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = object : ho.c0_2 {
        override val coroutineContext = CoroutineScope(context).coroutineContext
    }
}
