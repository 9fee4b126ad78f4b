package app.net

import javax.inject.Provider

/** A provider that hands each request on to [delegate]. */
class DelegatingSupplier(val delegate: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = delegate.get()
}
