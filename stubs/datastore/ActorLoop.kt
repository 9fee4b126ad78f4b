// DataStore's simple actor pieces under their minified names (package datastore): a message, the consumer the
// actor hands each message to, and the loop that drains the actor's channel while messages are pending.
package datastore

import app.holder.WorkCommandHelper
import channels.MessageChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

interface ActorMessage

interface MessageConsumer {
    suspend fun consume(message: Any?)
}

/** Takes messages from [actor]'s channel and consumes them until its pending count falls to zero. */
class ActorLoopBlock(val actor: WorkCommandHelper, val completion: Any?) {
    suspend fun run(scope: CoroutineScope) {
        do {
            scope.ensureActive()
            (actor.extra as MessageConsumer).consume((actor.list as MessageChannel).channel.receive())
        } while ((actor.cache as AtomicInteger).decrementAndGet() != 0)
    }
}
