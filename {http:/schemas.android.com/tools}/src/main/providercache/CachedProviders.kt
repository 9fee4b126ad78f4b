package providercache

import javax.inject.Provider
import provider.ProviderHolder

/** Double-checked caching around a provider: the value is created at most once. */
object CachedProviders {
    @JvmStatic
    fun <T> of(delegate: Provider<*>): ProviderHolder<T> = object : ProviderHolder<T> {
        @Volatile
        private var instance: Any? = null

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            instance?.let { return it as T }
            return synchronized(this) {
                instance ?: delegate.get().also { instance = it }
            } as T
        }
    }
}
