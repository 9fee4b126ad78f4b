// Stand-in for a merged lambda (q9.a_2(by, items, kind)): kind 1 is a lazy list's content type by index, the item's
// own through [by].
package q9

class a_2(@JvmField val by: Function1<Any?, Any?>, @JvmField val items: List<*>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = by.invoke(items[(p1 as Number).toInt()])
}
