// Invented name for kotlin.collections.CollectionsKt.addAll(MutableCollection, Iterable) (arguments swapped).
package collectionutils

object CollectionAdds {
    @JvmStatic
    fun addAllTo(elements: Iterable<*>, destination: MutableCollection<Any?>): Boolean = destination.addAll(elements)
}
