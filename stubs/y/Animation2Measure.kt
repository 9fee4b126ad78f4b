// Stand-in for a merged measure lambda (y.d0_2(factory, kind, policy)): kind 3 is LazyLayout's measure, handing the
// subcompose scope and constraints on to the layout's measure policy.
package y

class d0_2(@JvmField val factory: Any?, @JvmField val kind: Int, @JvmField val policy: Function2<*, *, *>) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (policy as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}
