// Stand-in for a merged no-argument lambda (j0.k_2(kind, callback)): kind 13 runs the callback it wraps.
package j0

class k_2(@JvmField val kind: Int, @JvmField val callback: Function0<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        callback.invoke()
        return Unit
    }
}
