// Stand-in for the minified kotlinx.coroutines.Dispatchers (ho.p0_2): a = Main, b = IO.
package ho

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
