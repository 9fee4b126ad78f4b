package app.ui2

import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.safeCoroutine(tryBlock: suspend CoroutineScope.() -> Unit) {
    // Rethrows CancellationException; catches every other Throwable and only logs its message.
    try {
        tryBlock()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Logger2.warn("Exception Ignored: ${throwable.message.toString()}")
    }
}
