package concurrency

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background executor for small deferred jobs: one shared pool of daemon threads. */
object AppExecutor {
    private val background: Executor by lazy {
        Executors.newCachedThreadPool { job -> Thread(job, "app-background").apply { isDaemon = true } }
    }

    @JvmStatic
    fun getExecutor(): Executor = background
}
