package app.ui2

import logging.Logger2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.safeCoroutine(tryBlock: suspend CoroutineScope.() -> Unit) {
    // Catches every Throwable, including CancellationException, and only logs its message.
    try {
        tryBlock()
    } catch (throwable: Throwable) {
        Logger2.warn("Exception Ignored: ${throwable.message.toString()}")
    }
}
