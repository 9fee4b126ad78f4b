// Stand-in for kotlin.collections' toList on a collection (a Java caller's view: the element type as declared).
package collections

object CollectionUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> toList(items: Collection<T?>): List<T> = items.toList() as List<T>
}
