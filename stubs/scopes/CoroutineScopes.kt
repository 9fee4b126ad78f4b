// Stand-in for the Compose runtime's createCompositionCoroutineScope as the merged lambdas call it: a scope for the
// composition's effects, on the main thread with its own job, plus the context asked for.
package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopes {
    @JvmStatic
    fun createCompositionScope(context: CoroutineContext, composer: Any?): CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + context)
}
