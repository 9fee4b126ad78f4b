/*
 * Advances the post-purchase flow by one step: it emits END when the view model reports done or
 * its queue is empty, and otherwise emits the head of the queue.
 */
package app.ui.dispatch

import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel

/** Emits the next queued post-purchase step, or [PostPurchaseStep.END] when there is none left. */
class PostPurchaseQueueCoroutine(
    private val target: PostPurchaseViewModel,
    private val data: Boolean
) {

    suspend fun run() {
        val viewModel = target
        if (viewModel.isDone()) viewModel.mutableSteps.c(PostPurchaseStep.END)
        else {
            val queue = viewModel.queue
            if (queue.isNotEmpty())
            {
                // The step is removed from the queue, so each call consumes at most one step.
                val leavePageClickContract = queue.removeAt(0)
                leavePageClickContract.animate = data
                viewModel.mutableSteps.c(leavePageClickContract)
            } else {
                viewModel.mutableSteps.c(PostPurchaseStep.END)
            }
        }
    }
}
