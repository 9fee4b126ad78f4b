package provider

import javax.inject.Provider

/** A binding of the graph: hands out its value on get(). */
interface ProviderHolder<T> : Provider<T>
