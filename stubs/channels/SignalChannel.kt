// Stand-in for a conflated kotlinx.coroutines Channel used as a signal: only the latest offer is kept.
package channels

import kotlinx.coroutines.channels.Channel

class SignalChannel(val channel: Channel<Any?> = Channel(Channel.CONFLATED)) : SignalSink {
    override fun offer(element: Any?): Boolean = channel.trySend(element).isSuccess
}
