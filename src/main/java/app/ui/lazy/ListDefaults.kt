package app.ui.lazy

import android.view.View

/**
 * The lazy layout's prefetch scheduler on [view]: [PrefetchRequester] queues its requests here and posts this once
 * while none is pending. Nothing in the build precomposes items ahead (the slots are plain stand-ins), so a run
 * serves no request: it cancels each, which releases any slot it holds, and empties the queue.
 */
class ListDefaults(@JvmField val view: View) : AddressValidationFragment, Runnable {
    @JvmField
    val prefetchRequests = mutableListOf<PrefetchHandle>()

    @JvmField
    var prefetchScheduled = false

    override fun run() {
        prefetchScheduled = false
        val requests = prefetchRequests.toList()
        prefetchRequests.clear()
        requests.forEach { it.cancel() }
    }
}
