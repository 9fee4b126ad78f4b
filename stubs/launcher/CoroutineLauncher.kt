// kotlinx.coroutines' Channel(...) and launch(...) under the minified names app/holder calls (package launcher),
// with their default-argument masks: channel(capacity, overflow, mask), launch(scope, context, start, block, mask).
package launcher

import datastore.ActorLoopBlock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import channels.MessageChannel

object CoroutineLauncher {
    @JvmStatic
    fun channel(capacity: Int, overflow: BufferOverflow?, mask: Int): MessageChannel =
        MessageChannel(Channel(capacity, overflow ?: BufferOverflow.SUSPEND))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: ActorLoopBlock, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.run(this) }
}
