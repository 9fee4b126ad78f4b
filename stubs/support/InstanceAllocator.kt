// Gson's constructor-less instance allocator under its minified name (package support), and its four ways
// (packages reflection, fallback): sun.misc.Unsafe, ObjectStreamClass's and ObjectInputStream's hooks, none.
package support

abstract class InstanceAllocator {
    abstract fun newInstance(c: Class<*>?): Any?
}
