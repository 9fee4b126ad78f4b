// Stand-in for kotlinx.coroutines' minified launch under the merged name jh.f_2: R = launch with the default context
// and start, handing on to kotlinx.coroutines.
package jh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object f_2 {
    @JvmStatic
    fun R(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }
}
