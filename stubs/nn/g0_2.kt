// kotlin.collections (CollectionsKt) under its minified name: A = firstOrNull, u = contains, X = toSet.
package nn

object g0_2 {
    @JvmStatic
    fun A(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun u(iterable: Iterable<*>, element: Any?): Boolean = iterable.contains(element)

    @JvmStatic
    fun X(iterable: Iterable<*>): Set<*> = iterable.toSet()
}
