package app.data2

class DelayedCheckRunnable(
    private val target: DiscoverRepository,
    private val forceRefresh: Boolean,
    private val showProgress: Boolean,
) : Runnable {

    override fun run() {
        if (!target.isFirstLoad) {
            target.trackSlowLoading(100_000_000, forceRefresh, showProgress)
        }
    }
}
