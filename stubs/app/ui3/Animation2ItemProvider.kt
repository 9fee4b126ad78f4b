// Stand-in for a merged no-argument lambda (app.ui3.s1_2(kind, state)): kind 5 gives the lazy layout's item provider
// the state holds when it is called, as LazyLayout's content factory reads it.
package app.ui3

class s1_2(@JvmField val kind: Int, @JvmField val state: Any?) : Function0<Any?> {
    override fun invoke(): Any? = (state as o0.l3_2<*>).value
}
