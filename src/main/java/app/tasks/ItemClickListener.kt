package app.tasks

import android.os.Handler
import android.os.Looper
import androidx.loader.content.AsyncTaskLoader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A loader's background load, as BackgroundTask kind 0 runs it: [invoked] is set once the load
 * starts, [cancelled] when it is called off or fails, and the result goes back to the loader on the
 * main thread, as a cancelled result when the load was cancelled.
 */
class ItemClickListener(val loader: AsyncTaskLoader<Any?>) {
    val invoked = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)

    fun postResult(result: Any?) {
        Handler(Looper.getMainLooper()).post {
            if (cancelled.get()) loader.onCanceled(result) else loader.deliverResult(result)
        }
    }
}
