// The decompiled code's name for kotlin.coroutines.EmptyCoroutineContext (its INSTANCE).
package context

import kotlin.coroutines.EmptyCoroutineContext

object EmptyContext {
    @JvmField
    val instance: EmptyCoroutineContext = EmptyCoroutineContext
}
