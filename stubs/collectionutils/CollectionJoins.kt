// Invented name for kotlin.collections.CollectionsKt.plus(Collection, Iterable).
package collectionutils

object CollectionJoins {
    @JvmStatic
    fun plus(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}
