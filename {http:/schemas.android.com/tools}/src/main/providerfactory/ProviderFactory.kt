package providerfactory

import app.di.AppSingletonProvider
import app.di.ServiceFactory
import provider.ProviderHolder

/** Scoped bindings: each id is built once, on first use, then shared. */
object ProviderFactory {
    @JvmStatic
    fun <T> create(component: AppSingletonProvider, id: Int): ProviderHolder<T> =
        providercache.CachedProviders.of(ServiceFactory(component, id))
}
