// Minified coroutine channel names (package jo): j_2 = the actor's message channel (channels.MessageChannel: d =
// close, f = tryReceive), m_2.a = ChannelResult.getOrNull.
package jo

import kotlinx.coroutines.channels.ChannelResult

typealias j_2 = channels.MessageChannel

object m_2 {
    @JvmStatic
    fun a(result: Any?): Any? = (result as ChannelResult<*>).getOrNull()
}
