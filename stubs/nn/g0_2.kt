// kotlin.collections (CollectionsKt) under its minified name: A = firstOrNull, M = singleOrNull, u = contains, X = toSet.
package nn

object g0_2 {
    @JvmStatic
    fun A(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun M(list: List<*>): Any? = list.singleOrNull()

    @JvmStatic
    fun u(iterable: Iterable<*>, element: Any?): Boolean = iterable.contains(element)

    @JvmStatic
    fun X(iterable: Iterable<*>): Set<*> = iterable.toSet()

    /** plus(collection, elements): the first list followed by the elements of the second. */
    @JvmStatic
    fun I(first: Iterable<*>, second: Iterable<*>): List<Any?> = first.toList() + second
}
