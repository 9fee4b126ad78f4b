// kotlin.collections (CollectionsKt) under its minified name: r = removeAll(list, predicate).
package nn

object d0_2 {
    @JvmStatic
    fun <T> r(list: MutableList<T>, predicate: Function1<T, Any?>): Boolean = list.removeAll { predicate(it) == true }
}
