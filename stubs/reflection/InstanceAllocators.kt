// Gson's instance allocators under their minified names (package reflection); see support.InstanceAllocator.
package reflection

import java.lang.reflect.Method
import support.InstanceAllocator

/** Allocates through sun.misc.Unsafe.allocateInstance. */
class UnsafeInstanceAllocator(val method: Method, val unsafe: Any?) : InstanceAllocator() {
    override fun newInstance(c: Class<*>?): Any? = method.invoke(unsafe, c)
}

/** Allocates through ObjectStreamClass.newInstance with Object's constructor id. */
class StreamClassAllocator(val constructorId: Int, val method: Method) : InstanceAllocator() {
    override fun newInstance(c: Class<*>?): Any? = method.invoke(null, c, constructorId)
}

/** Allocates through ObjectInputStream.newInstance with Object as the constructor's class. */
class InputStreamAllocator(val method: Method) : InstanceAllocator() {
    override fun newInstance(c: Class<*>?): Any? = method.invoke(null, c, Any::class.java)
}
