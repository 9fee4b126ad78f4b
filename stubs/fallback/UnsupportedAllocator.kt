// Gson's last allocator under its minified name (package fallback): this runtime allocates no instance.
package fallback

import support.InstanceAllocator

class UnsupportedAllocator : InstanceAllocator() {
    override fun newInstance(c: Class<*>?): Any? =
        throw UnsupportedOperationException("Cannot allocate " + c + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.")
}
