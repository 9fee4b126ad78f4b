/*
 * Hands out the standard coroutine dispatchers through getters that read Dispatchers anew on each
 * access, static for Java callers.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersHolder {
    /**
     * For blocking work such as disk or network calls.
     */
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    /** The main (UI) thread's dispatcher. */
    @JvmStatic
    val Main: CoroutineDispatcher get() = Dispatchers.Main
}
