// Stand-in for a minified holder of kotlinx.coroutines statics; Z(block) is runBlocking.
package pm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object e_2 {
    @JvmStatic
    fun <T> Z(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
