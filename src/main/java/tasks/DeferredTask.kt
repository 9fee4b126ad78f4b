package tasks

import java.util.concurrent.CompletableFuture

/**
 * One class for the small jobs the app defers to its background executor; [kind] selects which one
 * runs. Kind 15 is the item tags content's hand-over (`ItemTagsContent`'s third variant): when run, it
 * completes [result] with the tags it was given, for whoever awaits them; [value] is the Int that
 * came with them.
 */
class DeferredTask(val value: Int?, val kind: Int, val payload: Any?) : Runnable {
    val result = CompletableFuture<Any?>()

    override fun run() {
        when (kind) {
            15 -> result.complete(payload)
            else -> throw UnsupportedOperationException("DeferredTask kind $kind")
        }
    }
}
