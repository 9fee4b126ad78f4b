// kotlinx.coroutines' channel and the outcomes of its trySend under the minified names (package channels):
// trySend gives Unit when the element was queued, a ClosedResult (with the close cause) or a FailedResult.
package channels

import kotlinx.coroutines.channels.Channel

class MessageChannel(val channel: Channel<Any?>) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }

    /** close(cause). */
    fun d(cause: Throwable?): Boolean = channel.close(cause)

    /** tryReceive(): the ChannelResult, boxed. */
    fun f(): Any? = channel.tryReceive()
}

class ClosedResult(val cause: Throwable?)

class FailedResult
