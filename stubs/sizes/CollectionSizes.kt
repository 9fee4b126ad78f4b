// Stand-in for kotlin.collections' collectionSizeOrDefault.
package sizes

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
