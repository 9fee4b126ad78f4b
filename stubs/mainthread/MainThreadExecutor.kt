// Stand-in for WorkManager's main thread executor: runs each task on the holder's main-looper handler.
package mainthread

import android.os.Handler
import app.holder.MultiTypeHolder
import java.util.concurrent.Executor

class MainThreadExecutor(private val kind: Int, private val holder: MultiTypeHolder) : Executor {
    override fun execute(command: Runnable) {
        (holder.secondary as Handler).post(command)
    }
}
