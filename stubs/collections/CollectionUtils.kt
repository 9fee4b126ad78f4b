// Stand-in for kotlin.collections' toList on a collection.
package collections

object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Collection<T>): List<T> = items.toList()
}
