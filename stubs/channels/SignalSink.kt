// Stand-in for kotlinx.coroutines.channels.SendChannel as signal code uses it: offer = trySend (true when accepted).
package channels

interface SignalSink {
    fun offer(element: Any?): Boolean
}
