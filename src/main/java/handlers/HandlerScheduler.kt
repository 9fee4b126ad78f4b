package handlers

import android.os.Handler

/** Schedules its work on [handler]; cancelling means removing the posted runnable from it. */
interface HandlerScheduler {
    val handler: Handler
}
