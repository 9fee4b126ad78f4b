package logging

import timber.log.Timber

/**
 * The app's logger. Every call goes to Timber, so what ends up where is decided by the planted
 * trees (LoggingTree, planted by MainApplication). Static-style calls (Logger2.log, Logger2.e)
 * use the shared instance.
 */
class Logger2 {

    /** Tag for the next calls made through this instance; null keeps Timber's own tag. */
    private var tag: String? = null

    fun setTag(tag: String?) {
        this.tag = tag
    }

    /** Timber with this instance's tag applied to the next call. */
    private fun timber(): Timber.Tree {
        tag?.let { Timber.tag(it) }
        return Timber.Forest
    }

    fun log(message: String?) = timber().d(message)

    fun debug(message: String?) = timber().d(message)

    fun info(message: String?) = timber().i(message)

    fun warn(message: String?) = timber().w(message)

    fun warn(throwable: Throwable?, message: String?) = timber().w(throwable, message)

    fun error(message: String?, throwable: Throwable?) = timber().e(throwable, message)

    fun error(throwable: Throwable?) = timber().e(throwable)

    /** Errors that are not throwables (API error bodies and the like) are logged as text. */
    fun error(error: Any?) = timber().e(error.toString())

    companion object {
        val logger = Logger2()

        val instance: Logger2
            get() = logger

        fun log(message: String? = null) = logger.log(message)

        fun d(message: String?) = logger.debug(message)

        fun d(message: String?, throwable: Throwable?) = Timber.d(throwable, message)

        fun debug(message: String?) = logger.debug(message)

        fun i(message: String?) = logger.info(message)

        fun warn(message: String?) = logger.warn(message)

        fun loge(message: String?) = Timber.e(message)

        fun e(throwable: Throwable?) = logger.error(throwable)

        fun error(throwable: Throwable?) = logger.error(throwable)

        fun error(message: String?) = Timber.e(message)

        fun logException(throwable: Throwable?) = logger.error(throwable)
    }
}
