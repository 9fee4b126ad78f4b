package app.logging

import logging.Logger2

/** Reports an unexpected error to the app's log (and from there to crash reporting). */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Logger2.error(error)
    }
}
