package app.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Executors for task listeners. */
object TaskExecutors {
    /** Runs listeners on the main thread, so they may touch views. */
    @JvmField
    val defaultExecutor: Executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run()
        else Handler(Looper.getMainLooper()).post(command)
    }
}
