// Stand-in for a minified Play services executor holder (lk.a0_2): a is the shared pool of background threads.
package lk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object a0_2 {
    @JvmField
    val a: ExecutorService = Executors.newCachedThreadPool()
}
