package app.services

/**
 * The process-wide registry handed out by the shared factories; there is exactly one.
 */
class ServiceRegistry private constructor() {

    companion object {
        private val INSTANCE = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = INSTANCE
    }
}
