// A minified listener registry (package registry): what registers the forwarding listener app/holder makes.
package registry

interface ListenerRegistry {
    fun addListener(listener: observers.ForwardingListener)
}
