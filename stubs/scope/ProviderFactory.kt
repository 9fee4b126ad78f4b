// Stand-in for a minified Dagger runtime helper: wraps a provider so that its value is created once.
package scope

import inject.Provider

object ProviderFactory {
    @JvmStatic
    fun <T> wrap(delegate: Provider<T>): Provider<T> = object : Provider<T> {
        @Volatile
        private var instance: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            if (instance === UNSET) {
                synchronized(this) {
                    if (instance === UNSET) instance = delegate.get()
                }
            }
            return instance as T
        }
    }

    private val UNSET = Any()
}
