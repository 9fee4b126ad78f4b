// Stand-in for kotlin.collections' toList on a collection (a Java caller's view: the element type as declared)
// and arrayListOf on an array.
package collections

object CollectionUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toList(items: Collection<T?>): List<T> = items.toList() as List<T>

    @JvmStatic
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)
}
