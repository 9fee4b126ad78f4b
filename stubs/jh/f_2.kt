// Stand-in for kotlinx.coroutines' minified launch under the merged name jh.f_2: R = launch with the default context
// and start, handing on to kotlinx.coroutines; d = Constraints(...) with default arguments (app/actions' text measure):
// the packed result holds the max width (high 32 bits) and max height (low), Int.MAX_VALUE standing for unbounded.
package jh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object f_2 {
    @JvmStatic
    fun R(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }

    /** [mask] bits 2 and 8 (as in 15, all defaults) leave the max width and the max height unbounded. */
    @JvmStatic
    fun d(minWidth: Int, minHeight: Int, mask: Int): Long {
        val maxWidth = if (mask and 2 != 0) Int.MAX_VALUE else minWidth
        val maxHeight = if (mask and 8 != 0) Int.MAX_VALUE else minHeight
        return wh.i_2.c(maxWidth, maxHeight)
    }
}
